/*
 * Supplies the pages of PowerViewActivity. The page count comes from the activity's pageCount.
 * Each page view shows the six words of the matching PowerEntry, or six blank texts when there is
 * none. getItem and getItemId return fixed values, so only getCount and getView carry data.
 */
package com.selvoza.bahrampoor.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.PowerEntry;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.k;

final class PowerViewAdapter extends k {
  final PowerViewActivity powerView;

  PowerViewAdapter(PowerViewActivity powerView) {
    this.powerView = powerView;
  }

  @Override
  public final int getCount() {
    return powerView.pageCount;
  }

  @Override
  public final Object getItem(int position) {
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return 0L;
  }

   /**
    * Sets the Naskh typeface and the TextShaper-prepared text on one field. Empty pages go through
    * it too, so a recycled view never keeps an older page's words.
    */
   private void bindText(TextView textView,String tx){
       textView.setTypeface(TextShaper.loadNaskhFont(powerView));
       textView.setText(TextShaper.prepareText(tx));
   }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View view;
    // Reuses convertView when one is given and inflates paged_view_item only for a new view.
    if (convertView == null){
      view = powerView.getLayoutInflater().inflate(R.layout.paged_view_item, parent, false);
    }else{
      view = convertView;
    }
    // each position shows the saved entry whose id is that page number; pages without one are
    // shown empty
    PowerEntry entry = null;
    // Linear scan over every stored page. If two entries share an id, the later one in the list
    // wins, since the loop does not stop at the first match.
    for (Object page : powerView.pages)
        if (((PowerEntry) page).id == position) entry = (PowerEntry) page;
    if(entry!=null){
        bindText((TextView)view.findViewById(R.id.textView1),entry.word1);
        bindText((TextView)view.findViewById(R.id.textView2),entry.word2);
        bindText((TextView)view.findViewById(R.id.textView3),entry.word3);
        bindText((TextView)view.findViewById(R.id.textView4),entry.word4);
        bindText((TextView)view.findViewById(R.id.textView5),entry.word5);
        bindText((TextView)view.findViewById(R.id.textView6),entry.word6);
    }else{
        bindText((TextView)view.findViewById(R.id.textView1),"");
        bindText((TextView)view.findViewById(R.id.textView2),"");
        bindText((TextView)view.findViewById(R.id.textView3),"");
        bindText((TextView)view.findViewById(R.id.textView4),"");
        bindText((TextView)view.findViewById(R.id.textView5),"");
        bindText((TextView)view.findViewById(R.id.textView6),"");
    }
    return view;
  }
}
