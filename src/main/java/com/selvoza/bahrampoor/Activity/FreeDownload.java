/*
 * Fills a fixed download page. Five labels and four buttons get the Naskh font and shaped text,
 * and all four buttons share one FreeDownloadClickListener.
 */
package com.selvoza.bahrampoor.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.util.TextShaper;

public class FreeDownload extends greendroid.a.a_2 {
	
	/**
	 * Created with the activity instance when the activity object is built, so this single
	 * listener serves every button.
	 */
	View.OnClickListener clickListener = new  FreeDownloadClickListener(FreeDownload.this);
	
	/**
	 * Relies on findViewById, so it works only after onCreate has set the layout; the font is
	 * loaded again on every call.
	 */
	private void setTextViewText(int id,String text){
		TextView textView = (TextView) findViewById(id);
		textView.setTypeface(TextShaper.loadNaskhFont(this));
		textView.setText(TextShaper.prepareText(text));
	}
	
	private void setButtonText(int id,String text){
		Button button  = (Button) findViewById(id);
		button.setTypeface(TextShaper.loadNaskhFont(this));
		button.setText(TextShaper.prepareText(text));
		button.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the helper calls below, which look up views in this layout.
		a(R.layout.freedownload);
		setTitle(TextShaper.prepareText("دانلودهای رایگان"));
		setTextViewText(R.id.textView1, "برای دانلود بسته های رایگان از گزینه های موجود استفاده کنید");
		setTextViewText(R.id.textView2, "دانلود کتاب چگونه فوق‌العاده صحبت کنیم");
		setTextViewText(R.id.textView3, "دانلود کتاب ترفندهای سخنرانی‌های بداهه");
		setTextViewText(R.id.textView4, "رازهای سخنرانی استیوجابز (مجله پنجره خلاقیت)");
		setTextViewText(R.id.textView5, "مشاهده همه دانلود ها");
		setButtonText(R.id.button1, "مشاهده و دانلود");
		setButtonText(R.id.button2, "مشاهده و دانلود");
		setButtonText(R.id.button3, "مشاهده و دانلود");
		setButtonText(R.id.button4, "مشاهده و دانلود");
		
	}
	

}
