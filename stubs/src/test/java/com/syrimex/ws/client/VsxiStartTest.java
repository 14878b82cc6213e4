package com.syrimex.ws.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.syrimex.ws.standin.Clients;

// The jobs of the VSXi client that need no device: help, version and the config check (-c).
public class VsxiStartTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void helpAndVersionArePrinted() {
        String help = Clients.capture(() -> Syrimex_WS_Client.main(new String[] {"-?"}));
        assertTrue(help, help.contains("Usage: Syrimex_WS_Client"));
        assertTrue(help, help.contains("routeLookup <file_name> <query_string>"));
        assertFalse(help, help.contains("Cannot load version"));

        String version = Clients.capture(() -> Syrimex_WS_Client.main(new String[] {"-v"}));
        assertTrue(version, version.matches("(?s)(Syrimex VSXi Web Service Client version \\d+\\.\\d+\\.\\d+\\R){2}"));
    }

    @Test
    public void configCheckPassesAGoodFileAndRefusesACorruptedOne() throws Exception {
        File good = config("good.cfg", 0);
        File bad = config("bad.cfg", 1);

        String checked = Clients.capture(() -> Syrimex_WS_Client.main(new String[] {"-c", good.getPath()}));
        assertTrue(checked, checked.contains("200 OK Config File checked"));

        String refused = Clients.capture(() -> Syrimex_WS_Client.main(new String[] {"-c", bad.getPath()}));
        assertTrue(refused, refused.contains("is corrupted"));
        assertFalse(refused, refused.contains("200 OK"));

        String missing = Clients.capture(() -> Syrimex_WS_Client.main(new String[] {"-c", "no-such.cfg"}));
        assertTrue(missing, missing.contains("Cannot find file"));
        assertFalse(new File(tmp.getRoot(), "tmp.decrypted").exists() || new File(tmp.getRoot(), "tmp.uncomp").exists());
    }

    // A config file as verifyConfig reads it: lines, then the CRC32 of those lines (off by skew),
    // compressed, then DES-encrypted with the client's pass phrase.
    private File config(String name, int skew) throws Exception {
        String lines = "hostname=vsxi1\nsip_port=5060\nmax_calls=2000\n";
        CRC32 crc = new CRC32();
        for (String line : lines.split("\n")) {
            crc.update(line.getBytes());
        }
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            out.write((lines + "CS" + (crc.getValue() + skew) + ";\n").getBytes());
        }
        String passPhrase = "<KEY_PART_1><KEY_PART_2><KEY_PART_3><KEY_PART_4><KEY_PART_5><KEY_PART_6>";
        Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(new PBEKeySpec(passPhrase.toCharArray())),
                new PBEParameterSpec(DesEncrypter.SALT, DesEncrypter.ITERATION_COUNT));
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), cipher.doFinal(deflated.toByteArray()));
        return file;
    }

}
