/*
 * Builds the local SQLite database on first open: six tables are created empty, and a seventh pair
 * (groupList and groupItem) is filled with fixed Persian text rows. SQLiteOpenHelper calls
 * onCreate once, when no database file exists yet, and runs it inside a single transaction, so a
 * failing statement rolls back every table and row before it. Items point to their group only
 * through the integer gid column, which must match the ids given explicitly to the seven groupList
 * rows. onUpgrade leaves the stored schema and rows untouched.
 */
package com.selvoza.bahrampoor.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Other code gets the database through the inherited getReadableDatabase or getWritableDatabase.
 * The first of these calls on a device without the file triggers onCreate below.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Constructing the helper does not open or create the file. That happens lazily on the first
     * get*Database call, so schema errors surface there rather than here.
     */
    public DatabaseHelper(Context context) {
        // Passes the file name, a null cursor factory (meaning the default cursors) and schema
        // version 1. SQLiteOpenHelper compares this version with the one stored in the file to
        // decide between onCreate, onUpgrade or neither. Because onCreate runs only for a new
        // file, edits to it reach existing installs only if this number is raised and onUpgrade
        // handles the change.
        super(context, "checklist.db", null, 1);
    }

    /**
     * Statements run in order, and the groupItem rows depend on groupList rows inserted earlier.
     * Moving the group inserts after the item inserts would still succeed, since no foreign key is
     * declared, but the gid values would then have to be checked by hand.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // With autoincrement, SQLite never reuses an id, even after the row holding the largest id
        // is deleted. The image column is declared blob, so raw bytes are stored as given, and
        // read is a plain integer with no default value.
        db.execSQL("CREATE TABLE items (id integer primary key autoincrement," +
                                        "title text," +
                                        "link text," +
                                        "date text," +
                                        "description text," +
                                        "content text," +
                                        "image blob," +
                                        "read int);");

        // Declares no primary key, so rows are told apart only by SQLite's hidden rowid, and
        // duplicate rows with identical values are accepted.
        db.execSQL("CREATE TABLE speech (name text," +
                                        "title text," +
                                        "date text," +
                                        "sumary text," +
                                        "main text," +
                                        "desc text);");

        // Created empty here. The rows inserted below supply their ids explicitly instead of
        // relying on autoincrement, so the seven groups get exactly ids 1 through 7.
        db.execSQL("CREATE TABLE groupList (id integer primary key autoincrement," +
                                        "name text," +
                                        "state int);");

        // id here is a plain integer, not a key, so several rows may share one id. sid carries no
        // constraint linking it to any other table.
        db.execSQL("CREATE TABLE slideitem (id integer," +
                                            "word_1 text," +
                                            "word_2 text," +
                                            "word_3 text," +
                                            "word_4 text," +
                                            "word_5 text," +
                                            "word_6 text," +
                                            "sid int);");

        // An integer primary key without autoincrement aliases the rowid. An inserted row with no
        // id gets one more than the current maximum, so an id can come back after the highest row
        // is deleted.
        db.execSQL("CREATE TABLE slide (id integer primary key," +
                                        "name text," +
                                        "count int," +
                                        "data text);");

        // Same key behaviour as the slide table: id aliases the rowid and may be reused once the
        // largest row is removed. state is left without a default, so rows inserted without it
        // hold null.
        db.execSQL("CREATE TABLE inbox (id integer primary key," +
                                        "body text," +
                                        "state integer);");

               /* ######################################### Add Group  ############################################## */

        db.execSQL("INSERT INTO  groupList VALUES (1,'لوازم سخنرانی',0)");
        // Every group starts with state 0. The literal ids 1 to 7 are what the gid column of each
        // groupItem row refers to, so renumbering a group here requires changing the matching gid
        // values below.
        db.execSQL("INSERT INTO  groupList VALUES (2,'شناخت شنوندگان',0)");
        db.execSQL("INSERT INTO  groupList VALUES (3,'آمادگی برای سخنرانی',0)");
        db.execSQL("INSERT INTO  groupList VALUES (4,'هدف سخنرانی',0)");
        db.execSQL("INSERT INTO  groupList VALUES (5,'تنظیم متن سخنرانی',0)");
        db.execSQL("INSERT INTO  groupList VALUES (6,'شروع سخنرانی',0)");
        db.execSQL("INSERT INTO  groupList VALUES (7,'سخنرانی',0)");

               /* ######################################### Add Items  ############################################## */

        db.execSQL("CREATE TABLE groupItem (id integer primary key autoincrement," +
                                        "name text," +
                                        "state int," +
                                        "gid integer);");

        // Item ids are left to autoincrement, so on a fresh table they follow insert order
        // starting at 1. The 21 rows with gid 1 get ids 1 to 21, and the next block starts at 22.
        // Trailing spaces inside some names are stored as written, which matters for any
        // exact-text comparison.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('پرزنتر',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('لپتاب',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('شارژر لپتاب ',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('ماوس ',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('فایل پاورپوینت',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('فونت‌های استفاده شده در پاروپوینت',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('یادداشت‌های دستی شما',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آدرس محل سخنرانی',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('شماره تماس افرادی که باید با آنها تماس بگیرید',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('لباس را از خشک‌شویی گرفته‌اید؟',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('کیف پول ',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('مدارک شناسایی',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('کارت دعوت یا ورود به سالن',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('کارت دعوت یا ورود به هتل ',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('موبایل شارژ شده',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('شارژر موبایل ',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('یک نسخه کپی پاورپوینت چاپ شده',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('ارسال یک نسخه از پاورپوینت به برگزار کننده',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('ارسال یک نسخه از پاورپوینت به ایمیل خودتان',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('کارت ویزیت',0,1)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('یک بطری آب ',0,1)");

        // Twelve rows for group 2, taking ids 22 to 33 in insert order.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چه کسانی مستمع من هستند؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چه تعدادی از آنها حضور خواهند داشت؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آنها انتظار دارند چه چیزی را از من بشنوند؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا قبول دارند که من توانایی لازم در صحت کردن درباره موضوع را دارم؟ ',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا روشن است که چرا موضوع برای آنها مهم است؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('بعضی از آنها تا چه حد ممکن است درباره آن بدانند؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا ممکن است آنها تصوّر غلطی از من داشته باشند؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا ممکن است آنها تصوّر غلطی از موضوع داشته باشند؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا ممکن است عقیده بعضی از آنها مخالف عقیده من باشد؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('برای این صحبت چه پیش‌نیازهایی را باید آماده کنم؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('مخاطبان بیش از هر چیز به چه چیزی علاقه دارند؟ آیا از آنها در سخنرانی بهره برده‌ام؟',0,2)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('مخاطبان بیش از هر چیز، از چه چیزی متنفر هستند؟ آیا آنها را از سخنرانی حذف کرده‌ام؟',0,2)");

        // Rows for group 3 run to the first gid 4 insert with no blank line between them. Eight
        // rows carry gid 3 and take ids 34 to 41.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('در کجا باید صحبت کنیم؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('وضعیت نشستن شنوندگان نسبت به محلی که من برای صحبت کردن باید در آنجا مستقر شوم چگونه است؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا زمان من به درستی تنظیم شده؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('اگر بین سخنرانی من یک وقفه – مثلاً استراحت – قرار دارد چه طرحی برایش دارم؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا افراد دیگری قبل یا بعد از من سخنرانی خواهند کرد؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('از چه وسایل کمک بصری می‌توان استفاده کرد؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('وضعیت رسیدن صدا و نحوه نشستن چگونه است؟',0,3)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چه کسی در استفاده از وسایل سمعی و بصری به من کمک خواهد کرد؟',0,3)");
        // From here six rows carry gid 4 and take ids 42 to 47. Grouping comes only from the gid
        // value, not from where the statement sits.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا شنوندگان باید در انتهای سخنرانی کاری انجام دهند؟',0,4)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('انتظار دارم شنوندگان پس از شنیدن حرفاهیم چه کاری انجام دهند؟',0,4)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('نکات اصلی که برای دریافت این پیام باید مطرح کنم چه هستند؟ ',0,4)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا تمام اطلاعات مورد نیاز خود را جمع‌آوری کرده‌ام؟',0,4)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا باید به کتاب یا سایر مطالب مرجع یا افراد رجوع کنم؟',0,4)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('بهترین عنوان برای بحث من چه خواهد بود؟',0,4)");

        // Fifteen rows for group 5, taking ids 48 to 62. This is the largest block after group 1.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا مطالب خیلی فشرده نیستند؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا شروع جالبی دارم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا با این سخنرانی متوجه می‌شوند که مطالب من برای آنها منفعت دارد؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا در سخنرانی خود یک داستان مفید قرار داده‌ام؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا یک طنز یا لطیفه، مناسب سخنرانی من وجود دارد؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چگونه می‌توانم مخاطبانم را شگفت‌زده کنم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا نظرات افراد معروف و با نفوذ را در کار خود گنجانده‌ام؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('شنودگان می‌دانند که انتظار دارم چه برداشتی از صحبت من داشته باشند',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('منطقی‌ترین مسیر طرح نظرات درباره نکات اصلی در میان صحبت چیست؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چه مثال‌ها، شواهد، یا استدلال‌هایی را برای تقویت صحبتم باید بیاورم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('چگونه می‌توانم صحبت را به یک نتیجه قانع کننده منتهی کنم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا لازم است که نوشته کوتاهی از سخنرانی را به صورت مکتوب به حاضرین بدهم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا مناسب است که پاورپوینت را به مخاطبان ارائه کنم؟ چطور می‌توانم این کار را انجام بدهم؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا قرار است که به مخاطبان اجازه بدهم که در وسط صحبت پرسش‌ها یا نظرات خود را مطرح کنند؟',0,5)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا لازم است که از معدودی از دوستان بخواهم که سوالات به خصوصی از من بپرسند؟',0,5)");

        // Eight rows for group 6, taking ids 63 to 70.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('صبر کنید همه ساکت شوند و سپس شروع کنید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('با حرارت و انرژی شروع کنید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('صحبت را زمانی شروع کنید که به حضار نگاه می‌کنید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('بدون نگاه کردن به یادداشت‌ها موضوع بحث را شروع کنید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('موقع شروع بهتر است بی‌حرکت و صاف بایستید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('تبسم کنید و آرام، مطمئن و مسلط به نظر برسید',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('مطمئن شوید که صدای شما به انتهای سالن می‌رسد',0,6)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('با عذرخواهی یا سرزنش دیگران کارتان را شروع نکنید',0,6)");

        // Six rows for group 7, taking ids 71 to 76. That brings the seeded total to 76 items, all
        // starting with state 0.
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا سخنرانی منطبق بر اهداف تعیین شده شماست؟',0,7)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('شناخت کافی از مخاطبان صورت گرفته است؟',0,7)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('آیا در مورد سخنرانی‌های دیگری که قبل و بعد از شما است تحقیق شده؟',0,7)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('برای شروع سخنرانی برنامه ویژه‌ای دارید؟',0,7)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('برای پایان آن طرح خاصی اندیشیده‌اید؟',0,7)");
        db.execSQL("INSERT INTO groupItem (name,state,gid) VALUES ('مخاطبان در انتهای سخنرانی شما چه به دست می‌آورند؟',0,7)");
    }

    /**
     * SQLiteOpenHelper calls this only when the version passed to the constructor is higher than
     * the one stored in the file. Since the body is empty, the stored version is raised without
     * altering any table or row.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
