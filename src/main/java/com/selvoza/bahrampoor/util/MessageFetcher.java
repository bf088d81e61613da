/*
 * Performs one blocking GET to a fixed endpoint, reads the whole body as UTF-8 and parses it as a
 * JSON object. When its "state" field is nonzero, it builds an unread MessageItem from the "rand"
 * and "message" fields. A state of 0 returns null, and so does any exception, such as a network
 * failure, malformed JSON or a missing field, after its stack trace is printed.
 */
package com.selvoza.bahrampoor.util;

import com.selvoza.bahrampoor.Class.MessageItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public final class MessageFetcher {

public static MessageItem fetchMessage() {

    	try {
    		DefaultHttpClient httpclient = new DefaultHttpClient();
    		HttpGet httpget = new HttpGet("http://api.example/admin/api/api.php?action=app_getMessage");
    		HttpResponse response = httpclient.execute(httpget);
    		HttpEntity entity = response.getEntity();
    		InputStream is = entity.getContent();
    		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"), 8);
    		StringBuilder sb = new StringBuilder();
    		String line = null;
    		// readLine strips line breaks, so a newline is added back after each line; this does
    		// not change how the JSON parses.
    		while ((line = reader.readLine()) != null) {
    				sb.append(line + "\n");
    		}
    		is.close();
    		String result=sb.toString();
    		JSONObject jObj = new JSONObject(result);
    		
    		int state = jObj.getInt("state");
    		if (state!=0) {
    			MessageItem item = new MessageItem();
            	item.id=jObj.getInt("rand");
            	item.content=jObj.getString("message");
            	item.read=0;
            	return item;
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
		return null;
    }
	
	
}
