/*
 * Accepts only names ending in lowercase ".amr", which is the suffix StartRecordClickListener
 * gives new recordings; the directory is ignored.
 */
package com.selvoza.bahrampoor.Activity;

import java.io.File;
import java.io.FilenameFilter;

final class AmrFileFilter
  implements FilenameFilter
{
  final Speech speech;

  AmrFileFilter(Speech speech)
  {
    this.speech = speech;
  }

  @Override
  public final boolean accept(File directory, String name)
  {
    return name.endsWith(".amr");
  }
}
