package d6;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Image;

/** Shrunk name of iText's Chunk holding an image at no offset, the line's leading grown to fit it. */
public class d_2 extends Chunk {

    public d_2(Image image) {
        super(image, 0.0F, 0.0F, true);
    }
}
