/*
 * View model for the document reader that adds nothing to BaseFileReaderViewModel.
 */
package com.peldevio.bisns.reader.doc;

import com.peldevio.bisns.reader.BaseFileReaderViewModel;

public class DocReaderViewModel extends BaseFileReaderViewModel {

  public DocReaderViewModel() {

  }


}
