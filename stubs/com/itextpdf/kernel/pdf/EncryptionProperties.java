// Stand-in for iText 7 (com.itextpdf:kernel): password encryption settings, applied by PdfEncryptor through PDFBox.
package com.itextpdf.kernel.pdf;

public class EncryptionProperties {

    byte[] userPassword;
    byte[] ownerPassword;
    int permissions;
    int encryptionAlgorithm;

    /**
     * encryptionAlgorithm: 0 RC4 40 bit, 1 RC4 128 bit, 2 AES 128 bit, 3 AES 256 bit (iText's
     * EncryptionConstants). permissions: iText's ALLOW_* bits, which are the PDF permission bits.
     */
    public EncryptionProperties setStandardEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.permissions = permissions;
        this.encryptionAlgorithm = encryptionAlgorithm;
        return this;
    }
}
