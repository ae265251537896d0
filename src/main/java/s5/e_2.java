package s5;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import java.util.Map;

/** Shrunk name of ZXing's Writer, whose encode with hints is named d. */
public interface e_2 {

    BitMatrix d(String contents, BarcodeFormat format, int width, int height, Map<?, ?> hints)
            throws WriterException;
}
