/*
 * Fetches a URL over HTTP and streams its body into a local file, returning true on success; a
 * missing file, bad URL or I/O failure is printed and reported as false rather than thrown.
 */
package com.vellevo.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader
{
  private ProgressDialog progressDialog;
  /**
   * One mebibyte (1024 × 1024 bytes), the size of the copy buffer, so each read moves at most this
   * many bytes.
   */
  private static final int MEGABYTE = 1048576;
  /** True once the whole file is written; false when the download failed part way or never began. */
  public static boolean downloadFile(String fileURL, File directory,Context context)
  {
    try
    {
      URL url = new URL(fileURL);
      HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.connect();
      InputStream inputStream = urlConnection.getInputStream();
      // The File argument is opened as the output file itself, not as a folder, and any existing
      // content is replaced.
      FileOutputStream fileOutputStream = new FileOutputStream(directory);
      byte[] buffer = new byte[MEGABYTE];
      int bufferLength = 0;
      // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
      // read in that pass, not the whole buffer.
      while ((bufferLength = inputStream.read(buffer)) > 0)
      {
        fileOutputStream.write(buffer, 0, bufferLength);
      }
      fileOutputStream.close();
      return true;
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Reached only after one of the three caught exceptions has been printed.
    return false;
  }
}
