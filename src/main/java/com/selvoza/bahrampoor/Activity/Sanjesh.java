/*
 * Runs an eleven-question speaking-level test in one Android screen. onCreate fills the questions
 * list with QuestionData entries, binds the title, three option buttons and two buttons with a
 * shared Naskh font, attaches listener objects that each receive this activity, and then shows
 * question 0. showQuestion copies one entry's four text fields into the title and the three
 * options, and showResultDialog turns the level score into a message shown in a dialog. The
 * questions list and the view fields must be set in onCreate before showQuestion runs, because it
 * reads them without null checks.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

import java.util.ArrayList;

/**
 * Keeps the test state (questions, view references, selectedIndex and level) in fields so that the
 * listener objects built in onCreate, which are given this activity, and the static
 * showResultDialog can all reach it.
 */
public class Sanjesh extends greendroid.a.a_2 {

    /**
     * The three options show, in order, the subject, category and value fields of the current
     * QuestionData.
     */
    RadioButton alefOption;
    RadioButton beOption;
    RadioButton jimOption;

    Button nextButton;

    private Typeface font;
    /**
     * A raw list whose elements are all QuestionData, which is why showQuestion casts on every
     * get; its position is the question number minus one, so index 0 holds the first question.
     */
    private ArrayList questions;
    private TextView titleView;
    private RadioGroup answerGroup;
    private Button backButton;
    int selectedIndex = 0;

    /**
     * Read by showResultDialog; its starting value of 0 falls below every scored range and so
     * selects the message asking the user to answer all questions.
     */
    int level = 0;

    /**
     * Prepare questions text and show to the user.
     *
     */
    final void showQuestion(int i){
        // i must be 0 to 10, the positions filled in onCreate, or ArrayList.get throws
        // IndexOutOfBoundsException; every string passes through TextShaper.prepareText before it
        // is set, as all displayed text in this class does.
        titleView.setText( TextShaper.prepareText( ((QuestionData)questions.get(i)).title ) );
        alefOption.setText( TextShaper.prepareText( ((QuestionData)questions.get(i)).subject ) );
        beOption.setText( TextShaper.prepareText( ((QuestionData)questions.get(i)).category ) );
        jimOption.setText( TextShaper.prepareText( ((QuestionData)questions.get(i)).value ) );
    }

    /** Shows the test result for the reached level score in a dialog. */
    static void showResultDialog(Sanjesh sanjesh) {
        // Picks the result message by the range the level score falls into.
        String message = sanjesh.level >= 11 && sanjesh.level <= 16
                ? "احتمالاً در سخنرانی تازه کار هستید و یا سخنرانی را بدون آموزش رسمی یاد گرفته‌اید. وقت سخنرانی احتمالاً احساس ناراحتی یا اضطراب می‌کنید.شما باید وقت بیشتری برای آموزش سخنرانی بگذارید"
                : sanjesh.level >= 17 && sanjesh.level <= 22
                ? "معلوم می‌شود که چند باری سخنرانی داشته‌اید و احتمالاً آموزش‌هایی در مورد نحوه سخنرانی داشته‌اید، اما مطمئناً نیاز است که توانمندی‌های خود را بهبود ببخشید تا موفق و موفق‌تر باشید"
                : sanjesh.level >= 23 && sanjesh.level <= 28
                ? " معلوم می‌شود چند سخنرانی خوب ایراد کرده‌اید اما مطمئناً اگر با یادگیری مهارت‌های سخنرانی حرفه‌ای می‌توانید یک سخنرانی در کلاس جهانی باشید"
                : sanjesh.level >= 29
                ? "فاصله زیادی تا تبدیل شدن به یک سخنران حرفه‌ای در کلاس جهانی ندارید.شاید هم هستید"
                : "برای دستیابی به نتیجه مطلوب لطفا به همه سوالات پاسخ دهید";
        // The message above is chosen by ranges: a level of 20 falls in 17 to 22 and gets the
        // second message, 30 gets the fourth, and any value under 11 gets the last one, which asks
        // for all questions to be answered.
        Dialog dialog = new Dialog(sanjesh, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.help);
        dialog.setTitle(TextShaper.prepareText("نتیجه آزمون"));
        // A transparent window, so only the help layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The result reuses the help layout, writing the message into its textView1 and using its
        // button1 as the close button.
        TextView view = (TextView)dialog.findViewById(R.id.textView1);
        view.setTypeface(TextShaper.loadNaskhFont(sanjesh));
        view.setText(TextShaper.prepareText(message));
        // The width comes in pixels from the default display and is used below to size the dialog
        // window.
        int width = ((WindowManager)sanjesh.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The width is 6.7/7 of the screen, so a 1080 px display gives a 1033 px dialog.
        dialog.getWindow().setLayout((int) (6.7 * width / 7.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        Button button = (Button)dialog.findViewById(R.id.button1);
        button.setTypeface(TextShaper.loadNaskhFont(sanjesh));
        button.setText(TextShaper.prepareText("بستن"));
        // The listener is given both the activity and the dialog so that a click can act on this
        // dialog.
        button.setOnClickListener(new DialogDismissClickListener(sanjesh, dialog));
        dialog.show();
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(R.layout.sanjesh);
        setTitle( TextShaper.prepareText( "تعیین سطح سخنرانی" ) );

        // Loaded once from the application context and applied to the title, the three options and
        // both buttons.
        font = TextShaper.loadNaskhFont(getApplicationContext());

        questions=new ArrayList();

        questions.clear();
        QuestionData qa = new QuestionData(this);

         /** ## How it gonna work ##:
         *  [ title ] consider as a question title.
         *  [ subject ] consider as a Alef option.
         *  [ category ] consider as a Be option.
         *  [ value ] consider as a Jim option.
         */
        qa.title = "سوال اول";
        qa.subject = "من عموماً از سخنرانی احساس اضطراب پیدا می‌کنم و در طول سخنرانی می‌ترسم و عصبی می‌شوم";
        qa.category = "عموماَ سخنرانی نگرانم نمی‌کند و به ندرت در موقعیت‌های خاصی مثل مراسم‌های بزرگ و حضور در مقابل حضّار فراوان یا متخاصم دچار اضطراب می‌شوم";
        qa.value = "هیچکدام";
        questions.add(qa);

        // A fresh QuestionData is created for each question because the list stores references;
        // reusing qa and only changing its fields would make every entry the same object showing
        // the last question.
        qa = new QuestionData(this);
        qa.title = "سوال دوم";
        qa.subject = "من تجربه محدودی از سخنرانی دارم یا اصلاً تجرایه‌ای ندارم";
        qa.category = "مقداری تجربه در سخنرانی دارم";
        qa.value = "در موقعیت‌های متعدد تجربه\u200c گسترده‌ای در سخنرانی دارم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال سوم";
        qa.subject = "من اهمیت آماده شدن را درک می‌کنم و نمی‌دانم بهترین روش کدام است";
        qa.category = "من می‌دانم آماده شدن مهم است و گاهی ترجیح می‌دهم فی‌البداهه سخنرانی کنم";
        qa.value = "من همیشه وقت می‌گذارم برای اینکه روی تدارکات و مقدمات سخنرانی کار و آن‌ها را تمرین و مرور کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال چهارم";
        qa.subject = "جزئیات فروانی را در نظر می‌گیرم تا اطمینان حاصل کنم که از چیز مهمی غفلت نکرده‌ام";
        qa.category = "نکاتی کلیدی را که می‌خواهم انتقال دهم انتخاب و از شواهد خاصی برای حمایت از این واقعیت‌ها استفاده می‌کنم";
        qa.value = "فقط از اطلاعاتی استفاده می‌کنم که پیام‌های کلیدی مرا تأیید کنند و جزئیات را در اسناد حمایتی و تأیید قرار می‌دهم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال پنجم";
        qa.subject = "ترتیب مطالب سخنرانی را بر اساس ایده‌های مهمی که به ذهنم خطور می‌کنند قرار می‌دهم";
        qa.category = "ساختار سخنرانی‌ام را به صورت یک تواالی منظم و پی‌درپی ایجاد می‌کنم";
        qa.value = "با استفاده از تغییرات واضحی که دنبال کردن سخنرانی را باری حضّار راحت می‌کند، سخنرانی‌ام را به صورت منطقی سازماندهی می‌کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال ششم";
        qa.subject = "همیشه به چیزهایی می‌پردازم که باید منتقل کنم";
        qa.category = "از مثال‌ها و پژوهش‌های موردی استفاده می‌کنم تا به ایده‌ها و نظرات جان ببخشم";
        qa.value = "داستان‌ها، ماجراها و حکایت‌هایی را بیان می‌کنم و همچنین از پژوهش‌های موردی استفاده می‌کنم تا سخنرانی‌ام را گیرا و جذاب کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال هفتم";
        qa.subject = "نمی‌دانم یک فن بلاغی چیست";
        qa.category = "راجع به فنون بلاغی چیزهایی شنیده‌ام، ولی هرگز سعی نکرده‌ام از آن‌ها استفاده کنم";
        qa.value = "من فنون بلاغی را وارد سخنرانی‌ام می‌کنم تا اثر گذاردن آن را بیشتر کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال هشتم";
        qa.subject = "نمی‌دانم چطور بایستم یا با دست‌هایم چه‌کار کنم";
        qa.category = "می‌دان وضعیت بدن مهم است و وقت سخنرانی از ایما و اشاره استفاده می‌کنم";
        qa.value = "با استفاده\u200c مناسب از ایما و اشاره‌ها خوب حرکت می‌کنم و خوب می‌ایستم تا تأکید کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال نهم";
        qa.subject = "مردم می‌گویند صدای من لطیف، آرام و یکنواخت است";
        qa.category = "وقتی مردم در مورد صدای من نظر می‌دهند، راه‌هایی برای بهبود رسایی، ارتفاع یا سرعت صدای من پیشنهاد می‌کنند";
        qa.value = "من قادرم شیوه استفاده از صدایم را تغییر دهم تا تأکید کنم و حضّار را جذب نمایم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال دهم";
        qa.subject = "می‌دانم من از جاپرکن‌های فراوانی مثل م‌م... ، اِاِ... ، بسیار خوب، می‌دانید، به نوعی یا اساساًدر حین سخنرانی استفاده می‌کنم";
        qa.category = "وقتی آمادگی خوبی نداشته باشم یا زیاد سریع صحبت کنم،می‌دانم که از این جاپرکن‌ها استفاده می‌کنم";
        qa.value = "برای تأثیرگذاری از مکث استفاده می‌کنم و به ندرت از جاپرکن‌ها استفاده می‌کنم";
        questions.add(qa);

        qa = new QuestionData(this);
        qa.title = "سوال یازدهم";
        qa.subject = "متأسفانه حضّار با طرح سؤالاتی که من نمی‌توانم جواب دهم مرا غفلگیر می‌کنند";
        qa.category = "من برای سؤالات آماده می‌شوم و می‌دانم جلسه پرسش و پاسخ را چطور به صورت اثربخش اداره کنم";
        qa.value = "راحت با سؤالات مواجه می‌شوم و قادرم به راحتی از عهده وقفه‌ها و چالش‌ها برآیم";
        // After this add the list holds eleven entries, so the valid indices for showQuestion are
        // 0 to 10.
        questions.add(qa);

        //TextView
        titleView = (TextView)findViewById(R.id.title);
        // Each view is looked up after the layout call above, and the font is set before any text
        // is shown so the shaped text is drawn in it.
        titleView.setTypeface(font);

        //Radio option text view.
        alefOption = (RadioButton)findViewById(R.id.alef);
        alefOption.setTypeface(font);

        beOption = (RadioButton)findViewById(R.id.be);
        beOption.setTypeface(font);

        jimOption = (RadioButton)findViewById(R.id.jim);
        jimOption.setTypeface(font);

        //Listener
        answerGroup = (RadioGroup)findViewById(R.id.soal);
        // The listener object gets this activity and is called each time the checked option in the
        // soal group changes.
        answerGroup.setOnCheckedChangeListener( new ChoiceChangeListener(this) );
        //Listener
        nextButton = (Button)findViewById( R.id.next );
        nextButton.setTypeface(font);
        nextButton.setText(TextShaper.prepareText("سوال بعدی"));
        // The next button's handler is built with this activity, so it works on the same questions
        // list and score fields.
        nextButton.setOnClickListener(new AnswerClickListener(this));
        //Listener
        backButton = (Button)findViewById( R.id.back );
        backButton.setTypeface(font);
        backButton.setText(TextShaper.prepareText("شروع دوباره"));
        // The back button is labeled to restart the test, and its handler likewise receives this
        // activity.
        backButton.setOnClickListener(new RestartTestClickListener(this));


        // Must run last, after titleView and the three options are assigned, because showQuestion
        // writes into all four without checking for null.
        showQuestion(0);
    }

    @Override
    protected void onPause() {
        // Only the superclass pause runs; no test state is saved here, so level and the current
        // question live only in this instance's fields.
        super.onPause();
    }
}
