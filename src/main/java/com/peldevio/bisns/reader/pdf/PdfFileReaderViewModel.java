/*
 * Page record loading and saving come wholly from BaseFileReaderViewModel.
 */
package com.peldevio.bisns.reader.pdf;

import com.peldevio.bisns.reader.BaseFileReaderViewModel;

public class PdfFileReaderViewModel extends BaseFileReaderViewModel {

}
