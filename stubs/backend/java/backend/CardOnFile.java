// Stand-in for the operator's backend, used by the start and the tests: what the identity services
// know of the ID card that lies on the devices (standin.LaidCard): its fields and pictures for the
// NFC result ($card in the seed), and which side of it a photo shows (side(x), for the server OCR).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import standin.LaidCard;

final class CardOnFile {

    private static final String[] FIELDS = {"name", "sex", "nation", "birth", "address", "idNumber", "authority",
            "validBegin", "validEnd"};
    private static final String[] PICTURES = {"front", "back", "portrait"};
    /** How far (sum over r, g, b) a photo's mean colour may lie from a side's picture to show that side. */
    private static final int NEAR = 60;

    private CardOnFile() {
    }

    /** The laid card's fields and its pictures (Base64, as "frontPhoto" ...), or null when none lies there. */
    static JsonElement json() {
        LaidCard card = LaidCard.get();
        if (card == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        for (String f : FIELDS) {
            o.addProperty(f, card.field(f));
        }
        o.addProperty("validity", card.validity());
        for (String p : PICTURES) {
            byte[] b = card.picture(p);
            o.addProperty(p + "Photo", b == null ? "" : Base64.getEncoder().encodeToString(b));
        }
        return o;
    }

    /** "front" or "back": the side of the laid card whose picture the photo (Base64) shows; "" for none. */
    static String side(String photoBase64) {
        LaidCard card = LaidCard.get();
        int[] photo = card == null ? null : meanColour(decode(photoBase64));
        if (photo == null) {
            return "";
        }
        String best = "";
        int bestDistance = NEAR + 1;
        for (String side : new String[]{"front", "back"}) {
            int[] c = meanColour(card.picture(side));
            if (c != null) {
                int d = Math.abs(c[0] - photo[0]) + Math.abs(c[1] - photo[1]) + Math.abs(c[2] - photo[2]);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = side;
                }
            }
        }
        return best;
    }

    private static byte[] decode(String base64) {
        try {
            int i = base64.indexOf("base64,");
            return Base64.getMimeDecoder().decode(i >= 0 ? base64.substring(i + 7) : base64);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int[] meanColour(byte[] image) {
        try {
            BufferedImage img = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (img == null) {
                return null;
            }
            long r = 0, g = 0, b = 0;
            int n = img.getWidth() * img.getHeight();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    int rgb = img.getRGB(x, y);
                    r += (rgb >> 16) & 0xff;
                    g += (rgb >> 8) & 0xff;
                    b += rgb & 0xff;
                }
            }
            return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (Exception e) {
            return null;
        }
    }
}
