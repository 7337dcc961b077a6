// Stand-in for what lies before the devices the app reads an ID card with (the NFC reader, the
// bluetooth reader, the OCR camera): the card file. By default the class-path file
// /card/card.properties (stubs/resources/card); the system property standin.card may name another
// file (a path, else a class-path resource); an empty value, or a file that is missing or empty,
// lays no card. The device stand-ins give what this card holds; the app computes the rest.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class LaidCard {

    public static final String PROPERTY = "standin.card";
    public static final String DEFAULT = "/card/card.properties";

    private final Properties fields;
    private final String folder;

    private LaidCard(Properties fields, String folder) {
        this.fields = fields;
        this.folder = folder;
    }

    /** The card lying there now, or null when there is none. */
    public static LaidCard get() {
        String name = System.getProperty(PROPERTY, DEFAULT).trim();
        if (name.isEmpty()) {
            return null;
        }
        Properties p = new Properties();
        try (InputStream in = open(name)) {
            if (in == null) {
                return null;
            }
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        if (p.getProperty("idNumber", "").isEmpty()) {
            return null;
        }
        int slash = name.replace('\\', '/').lastIndexOf('/');
        return new LaidCard(p, slash < 0 ? "" : name.substring(0, slash + 1));
    }

    private static InputStream open(String name) throws IOException {
        File f = new File(name);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        return LaidCard.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
    }

    /** A field as printed on the card: name, sex, nation, birth, address, idNumber, authority, validBegin, validEnd. */
    public String field(String key) {
        return fields.getProperty(key, "");
    }

    /** The validity as printed on the back: "begin-end". */
    public String validity() {
        return field("validBegin") + "-" + field("validEnd");
    }

    /**
     * The picture of a side ("front", "back") or of the "portrait": read next to the card file,
     * else from the default card's folder; null when the card has none.
     */
    public byte[] picture(String which) {
        String file = field(which);
        if (file.isEmpty()) {
            return null;
        }
        String[] places = {folder + file, DEFAULT.substring(0, DEFAULT.lastIndexOf('/') + 1) + file};
        for (String place : places) {
            try (InputStream in = open(place)) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    return out.toByteArray();
                }
            } catch (IOException e) {
                // try the next place
            }
        }
        return null;
    }
}
