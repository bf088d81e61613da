/*
 * Submits a subscription in the background while a non-cancelable progress dialog covers Register,
 * then reports the outcome in a toast. onPreExecute shows the dialog, doInBackground calls
 * Register.subscribe with two strings and boxes the result, and onPostExecute closes the dialog
 * and picks the message.
 */
package com.selvoza.bahrampoor.Activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

final class SendMailTask extends AsyncTask {
	    ProgressDialog progressDialog = null;
		final Register register;
	    
		SendMailTask(Register register) {
			this.register = register;
		}

		@Override
		protected final Object doInBackground(Object... args) 
		{
			// The arguments must arrive as a String array of at least two elements, passed in
			// order after the address.
			String[] params = (String[]) args;
			return Boolean.valueOf(Register.subscribe(
						"http://email.academy.example/index.php?option=com_acymailing",
						params[0], 
						params[1]
					));			
		}
		
		@Override
		protected final void onPostExecute(Object result) {
			Boolean output = (Boolean) result;
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (output) 
			{
				String text = "";
				text += "\n";
				text += "ما دروس آموزشی را به ایمیل شما می‌فرستیم، بنابراین:";
				text += "برای نهایی کردن ثبت نام  لطفاً بر روی لینک موجود در ایمیلی که به شما ارسال کردیم کلیک کنید.";
				text += "\n\n";
				text += "آیا ایمیل برای شما ارسال نشده؟ پوشه اسپم SPAM خود را چک کنید...";
				text += "اگر مشکلی داشتید از طریق ایمیل Site@mail.example با ما در ارتباط باشید";
				register.showToast(text);
			} 
			else 
				register.showToast("به دلیل بروز مشکل ثبت نام صورت نگرفت");
		}

		@Override
		protected final void onPreExecute() 
		{
			super.onPreExecute();
			this.progressDialog = ProgressDialog.show(this.register, "", "Please Wait ...");
			this.progressDialog.setCancelable(false);
		}
	}
