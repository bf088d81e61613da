/*
 * Opens a download web page for whichever of four buttons was tapped. onClick picks a fixed URL by
 * view id, stores it in the url field, then fires an ACTION_VIEW intent from the FreeDownload
 * activity. The field persists between clicks, so an unrecognised id reuses the last address
 * chosen, or the constructor's default if no known button has been tapped yet.
 */
package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvoza.appspeak.R;

final class FreeDownloadClickListener implements View.OnClickListener {
    final FreeDownload download;
    /**
     * Last URL chosen; it is kept across clicks because the default branch leaves it unchanged.
     */
    String url;
    
    FreeDownloadClickListener(FreeDownload download) {
        this.download = download;
        // Fallback address, used until one of the known buttons has been tapped.
        url = "http://speaker.example/";
    }
    
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.button1:
                url = "http://speaker.example/%D8%A8%D8%AE%D8%B4%D8%A7%D8%B9%D8%B6%D8%A7/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86%DA%A9%D8%AA%D8%A7%D8%A8%DA%86%DA%AF%D9%88%D9%86%D9%87%D9%81%D9%88%D9%82%D8%A7%D9%84%D8%B9%D8%A7%D8%AF%D9%87%D8%B5%D8%AD%D8%A8%D8%AA%DA%A9%D9%86%DB%8C%D9%85.aspx";
                break;

            case R.id.button2:
                url = "http://speaker.example/%D8%A8%D8%AE%D8%B4%D8%A7%D8%B9%D8%B6%D8%A7/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86%DA%A9%D8%AA%D8%A7%D8%A8%D8%AA%D8%B1%D9%81%D9%86%D8%AF%D9%87%D8%A7%DB%8C%D8%A7%D8%B1%D8%A7%D8%A6%D9%87%D8%B3%D8%AE%D9%86%D8%B1%D8%A7%D9%86%DB%8C%D8%A8%D8%AF%D8%A7%D9%87%D9%87.aspx";
                break;

            case R.id.button3:
                url = "http://speaker.example/%D8%A8%D8%AE%D8%B4%D8%A7%D8%B9%D8%B6%D8%A7/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86/%D8%B1%D8%A7%D8%B2%D9%87%D8%A7%DB%8C%D8%B3%D8%AE%D9%86%D8%B1%D8%A7%D9%86%DB%8C%D8%A7%D8%B3%D8%AA%DB%8C%D9%88%D8%AC%D8%A7%D8%A8%D8%B2.aspx";
                break;

            case R.id.button4:
                url = "http://speaker.example/%D8%A8%D8%AE%D8%B4%D8%A7%D8%B9%D8%B6%D8%A7/%D8%AF%D8%A7%D9%86%D9%84%D9%88%D8%AF%D8%B1%D8%A7%DB%8C%DA%AF%D8%A7%D9%86.aspx";
                break;

            default:
                break;
        }
        
        // The intent names no component, so the platform picks the app that handles the URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        download.startActivity(intent);
    }
}
