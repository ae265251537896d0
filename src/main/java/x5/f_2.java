package x5;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import java.util.Map;
import s5.e_2;

/** Shrunk name of ZXing's EAN13Writer; the int its caller passes selects nothing here. */
public final class f_2 implements e_2 {

    private final EAN13Writer writer = new EAN13Writer();

    public f_2(int unused) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public BitMatrix d(String contents, BarcodeFormat format, int width, int height,
            Map<?, ?> hints) {
        return writer.encode(contents, format, width, height, (Map<EncodeHintType, ?>) hints);
    }
}
