/*
 * Empty subclass of BaseDetailViewModel that VideoPlayActivity builds through its own factory.
 */
package com.peldevio.bisns.media.video.play;

import com.peldevio.bisns.media.base.BaseDetailViewModel;

public class VideoPlayViewModel extends BaseDetailViewModel {

}
