/*
 * Forwards each candidate point that ZXing reports during decoding to the viewfinder, which draws
 * it as a dot over the scan frame.
 */
package com.sylanix.phone.zte.qr_code.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultCallback implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  public ViewfinderResultCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
