/*
 * Supplies the watch face service with layouts that run an OrangeSodaWatchFaceEngine:
 * createWatchFaceView passes the context and style index to an inner wrapper view, whose newEngine
 * override returns a new engine on each call.
 */
package com.heytap.wearable.watchface.chaosdial;

import android.content.Context;

import app.watchface.complication.OrangeSodaWatchFaceEngine;
import app.watchface.engine.StyledWatchFaceEngine;
import app.watchface.engine.WatchFaceLayout;

import com.heytap.wearable.support.watchface.base.WatchFaceService;

public final class WatchFaceServiceImpl extends WatchFaceService {

  @Override
  public WatchFaceLayout createWatchFaceView(Context context, int styleIndex) {
    return new WatchFaceViewWrapper(context, styleIndex);
  }

  /**
   * Declared as an inner, non-static class, so each wrapper keeps a reference to its enclosing
   * service instance.
   */
  class WatchFaceViewWrapper extends ServiceWatchFaceView {
    public WatchFaceViewWrapper(Context context, int styleIndex) {
      super(context, styleIndex);
    }

    @Override
    public StyledWatchFaceEngine newEngine(Context context) {
      return new OrangeSodaWatchFaceEngine(context);
    }
  }
}
