package com.selvoza.bahrampoor.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvoza.appspeak.R;
import com.selvoza.bahrampoor.Class.PowerEntry;
import com.selvoza.bahrampoor.util.TextShaper;

import greendroid.widget.k;

/**
 * Pager adapter whose page count comes from powerView.pageCount, not from pages.size().
 */
final class PowerViewAdapter extends k {
  final PowerViewActivity powerView;

  PowerViewAdapter(PowerViewActivity powerView) {
    this.powerView = powerView;
  }

  @Override
  public final int getCount() {
    return powerView.pageCount;
  }

  /**
   * Pages are bound by position only, so there is no item object and every id is 0.
   */
  @Override
  public final Object getItem(int position) {
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return 0L;
  }

   /**
    * Sets the Naskh font and shaped text on every bind, including when the view is recycled.
    */
   private void bindText(TextView textView,String tx){
       textView.setTypeface(TextShaper.loadNaskhFont(powerView));
       textView.setText(TextShaper.prepareText(tx));
   }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final View view;
    if (convertView == null){
      view = powerView.getLayoutInflater().inflate(R.layout.paged_view_item, parent, false);
    }else{
      view = convertView;
    }
    // pages without a saved entry are shown empty
    if(position<powerView.pages.size()){
        bindText((TextView)view.findViewById(R.id.textView1),((PowerEntry) powerView.pages.get(position)).word1);
        bindText((TextView)view.findViewById(R.id.textView2),((PowerEntry) powerView.pages.get(position)).word2);
        bindText((TextView)view.findViewById(R.id.textView3),((PowerEntry) powerView.pages.get(position)).word3);
        bindText((TextView)view.findViewById(R.id.textView4),((PowerEntry) powerView.pages.get(position)).word4);
        bindText((TextView)view.findViewById(R.id.textView5),((PowerEntry) powerView.pages.get(position)).word5);
        bindText((TextView)view.findViewById(R.id.textView6),((PowerEntry) powerView.pages.get(position)).word6);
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

  PowerViewAdapter(PowerViewActivity powerView, byte unused){
    this(powerView);
  }
}
