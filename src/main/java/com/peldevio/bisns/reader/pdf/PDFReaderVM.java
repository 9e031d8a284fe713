/*
 * View model with no members of its own; behaviour comes from BaseFileReaderViewModel.
 */
package com.peldevio.bisns.reader.pdf;

import com.peldevio.bisns.reader.BaseFileReaderViewModel;

public class PDFReaderVM extends BaseFileReaderViewModel {
}
