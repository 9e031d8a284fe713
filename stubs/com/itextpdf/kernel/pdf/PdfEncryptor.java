// Stand-in for iText 7 (com.itextpdf:kernel): writes a password-protected copy of a PDF with PDFBox's standard security handler.
package com.itextpdf.kernel.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;

public final class PdfEncryptor {

    private PdfEncryptor() {
    }

    public static void encrypt(PdfReader reader, OutputStream os, EncryptionProperties properties) throws IOException {
        PdfDocument source = new PdfDocument(reader);
        PDDocument doc = source.pdfBox();
        doc.setAllSecurityToBeRemoved(false);
        String user = properties.userPassword == null ? "" : new String(properties.userPassword);
        String owner;
        if (properties.ownerPassword == null || properties.ownerPassword.length == 0) {
            // Like iText, a missing owner password becomes a random one.
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            StringBuilder sb = new StringBuilder();
            for (byte b : random) {
                sb.append(String.format("%02x", b & 0xff));
            }
            owner = sb.toString();
        } else {
            owner = new String(properties.ownerPassword);
        }
        // Reserved permission bits are set as the PDF specification asks for revision 3 and later.
        AccessPermission permission = new AccessPermission(properties.permissions | 0xFFFFF0C0);
        StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, user, permission);
        // Masking drops iText's flag bits above these, such as DO_NOT_ENCRYPT_METADATA, which
        // iText would honour.
        switch (properties.encryptionAlgorithm & 7) {
            case 0:
                policy.setEncryptionKeyLength(40);
                break;
            case 1:
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(false);
                break;
            case 2:
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(true);
                break;
            default:
                policy.setEncryptionKeyLength(256);
                break;
        }
        doc.protect(policy);
        doc.save(os);
        os.flush();
    }
}
