/*
 * ViewModel for the import screen. It is built with the application from AppContext because the
 * activity's factory calls this no-argument constructor.
 */
package com.peldevio.bisns.pdf.page.page_import;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.common.utils.AppContext;

/**
 * PDF页面导入模块 PdfPageImport ViewModel
 */
public class PdfPageImportVm extends BaseAndroidViewModel {

    public PdfPageImportVm() {
        super(AppContext.getApplication());
    }
}
