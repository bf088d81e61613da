package com.selvoza.bahrampoor.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.io.File;

final class AudioItemClickListener
  implements AdapterView.OnItemClickListener
{
  final Speech speech;
  private final File folder;
  private final ArrayAdapter adapter;

  AudioItemClickListener(Speech speech, File folder, ArrayAdapter adapter)
  {
    this.speech = speech;
    this.folder = folder;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The adapter must hold String names, or this cast fails.
    File file = new File(this.folder.getAbsolutePath() + "/" + (String)this.adapter.getItem(position));
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), "audio/*");
    this.speech.startActivity(intent);
  }
}
