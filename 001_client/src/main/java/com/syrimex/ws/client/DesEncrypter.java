/*
 * Turns an encrypted stream back into plain bytes with a cipher that is built once from a pass
 * phrase. The constructor derives the key, then fixes the cipher in decrypt mode with the class's
 * salt and iteration count. Each decrypt call then streams through that same cipher and closes
 * both streams.
 */
package com.syrimex.ws.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * DES cipher keyed from a pass phrase (password-based, MD5 and DES).
 */
public class DesEncrypter {

    /**
     * The salt and iteration count must match the ones used to encrypt; otherwise decryption
     * yields wrong bytes or fails on padding.
     */
    static final byte[] SALT = {
        (byte) 0x5c, (byte) 0x21, (byte) 0x8e, (byte) 0x47, (byte) 0x0d, (byte) 0xb3, (byte) 0x6a, (byte) 0xf1
    };
    static final int ITERATION_COUNT = 19;

    /**
     * A single Cipher instance is shared by every decrypt call. Cipher is not thread-safe, so one
     * instance must not decrypt on two threads at once.
     */
    private final Cipher dcipher;

    public DesEncrypter(String passPhrase) throws GeneralSecurityException {
        SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES")
                .generateSecret(new PBEKeySpec(passPhrase.toCharArray()));
        dcipher = Cipher.getInstance(key.getAlgorithm());
        dcipher.init(Cipher.DECRYPT_MODE, key, new PBEParameterSpec(SALT, ITERATION_COUNT));
    }

    // Writes the plain bytes of in to out, then closes both.
    public void decrypt(InputStream in, OutputStream out) throws IOException {
        try (InputStream cin = new CipherInputStream(in, dcipher); OutputStream o = out) {
            cin.transferTo(o);
        }
    }

}
