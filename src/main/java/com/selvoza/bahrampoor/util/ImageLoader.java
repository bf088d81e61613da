/*
 * Provides two static helpers that keep no state between calls. reformatDate parses a date string
 * with one pattern and prints it with another, returning null if parsing fails. downloadImage
 * fetches an image over HTTP and resizes it to exactly 80 by 80 pixels as a Drawable.
 * downloadImage returns null for a malformed address, any status but 200, an I/O failure or an
 * out-of-memory error.
 */
package com.selvoza.bahrampoor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.selvoza.bahrampoor.Class.FeedAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ImageLoader {

	public static FeedAdapter feedList = null;

	public static String reformatDate( String msgDate, String msgDateFormat, String todateFormat ) {
		
		Date d = null;
		
		// The input is parsed with the English locale so that English month and day names in
		// msgDate are recognised, while the output formatter below uses the device's default
		// locale.
		DateFormat form = new SimpleDateFormat( msgDateFormat, Locale.ENGLISH );
		try {
			d = form.parse(msgDate);
		} catch (ParseException e) {
			d = null;
		}
		
		if ( d == null ) {
			return null;
		}
			
		Date newDate = new Date( d.getTime() );
		SimpleDateFormat ft = new SimpleDateFormat( todateFormat );
		
		return ft.format(newDate).toString();
		
	}
	
	public static Drawable downloadImage( String address ) {
		try {
			URL url = null;
			try {
				url = new URL(address);
			} catch (MalformedURLException e) {
				
			}
			HttpURLConnection connection = null; 
			try {
				if (url !=null)
				{
					connection = (HttpURLConnection) url.openConnection();
				}
				else
				{
					return null;
				}
					
				connection.setDoInput(true);
				// Both timeouts are in milliseconds: 10 s to connect and 30 s between reads.
				connection.setConnectTimeout(10000); 
				connection.setReadTimeout(30000); 
				connection.connect();
				if (connection.getResponseCode()==200) 
				{ 
				  InputStream is = connection.getInputStream();
				  Bitmap btemp=BitmapFactory.decodeStream(is);
				  if (btemp!=null) { 
					  int width = btemp.getWidth();
					  int height = btemp.getHeight(); 
					  // Each axis is scaled to 80 pixels on its own, so a 160 by 40 image gets
					  // factors 0.5 and 2.0 and comes out 80 by 80, stretched rather than keeping
					  // its aspect ratio.
					  float scaleWidth = ((float) 80) / width; 
					  float scaleHeight = ((float) 80) / height; 
					  
					  Matrix matrix = new Matrix(); 
					  matrix.postScale(scaleWidth, scaleHeight); 
					  btemp = Bitmap.createBitmap(btemp, 0, 0, width, height, matrix, false); 
				  }
				  is.close();
				  // If decoding failed, btemp is still null here, and a drawable wrapping null is
				  // returned rather than null itself.
				  return new BitmapDrawable(null,btemp); 
				} 
				else { 
				   return null; 
				}    
			} catch (IOException e) {
				return null;
			} finally {
				// Closes the socket on every path, a status other than 200 or a failed read too.
				if (connection != null) connection.disconnect();
			}
		} catch (OutOfMemoryError e) { 
		    Log.d("ERR MEMORY IMG",address+" allocate"); 
		    return null; 
		}     
	}
	
}
