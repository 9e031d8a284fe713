/*
 * Adds no members to BaseDetailViewModel; ImgPreviewActivity builds it through a factory and
 * registers it as a lifecycle observer.
 */
package com.peldevio.bisns.media.img.prev;

import com.peldevio.bisns.media.base.BaseDetailViewModel;

public class ImgPrevViewModel extends BaseDetailViewModel {


}
