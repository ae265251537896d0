/*
 * Checks the separate behaviours of ChatCallback, each chosen by the constructor it is given.
 * Depending on that constructor it works as a gRPC default-port provider, an RxJava cast,
 * flat-map, combiner, predicate or action consumer, a balancer for rope pieces, a side sheet
 * offset calculator, a PDF object reader, a UPC-A writer, or a swipe dismiss callback. Each role
 * is driven the way its library would drive it, or compared with that library's own result.
 * Overloads that take an int use it alongside the argument to pick the role, so the argument's
 * static type matters.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.material.R;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteStringPiece;
import com.google.protobuf.RopePiece;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.UPCAWriter;
import com.itextpdf.text.exceptions.InvalidPdfException;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfString;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** ChatCallback's library roles (job 26), each built the way the library that owns it builds it. */
@RunWith(RobolectricTestRunner.class)
public class ChatCallbackLibraryRolesTest {

    @Test
    public void defaultPortFollowsNegotiationType() {
        OkHttpChannelBuilder builder = new OkHttpChannelBuilder();
        ChatCallback provider = new ChatCallback(builder);
        // With the builder's default negotiation type the port is 443, type 2 gives 80, and type 3
        // has no case and fails with an AssertionError.
        assertEquals(443, provider.getDefaultPort());
        builder.negotiationType = 2;
        assertEquals(80, provider.getDefaultPort());
        builder.negotiationType = 3;
        AssertionError error = assertThrows(AssertionError.class, provider::getDefaultPort);
        assertEquals("null not handled", error.getMessage());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void rxFunctionRolesHandOnWithTheirNullChecks() throws Throwable {
        // cast: nulls pass, other types fail
        ChatCallback cast = new ChatCallback(String.class, 20);
        // As a map function, the cast passes "a" through unchanged. A null comes back as null,
        // while an Integer cast to String throws.
        assertEquals(List.of("a"), Observable.just("a").map(cast).toList().blockingGet());
        assertNull(cast.apply(null));
        assertThrows(ClassCastException.class, () -> cast.apply(7));
        // flat-map into an iterable
        Function<Object, Object> twice = v -> Arrays.asList(v, v);
        Function flatMap = new ChatCallback(twice, 22);
        // Each value is expanded into the two-element list the mapper returns, and the lists are
        // flattened in order.
        assertEquals(List.of(1, 1, 2, 2),
                Observable.just(1, 2).flatMap(flatMap).toList().blockingGet());
        NullPointerException noIterable = assertThrows(NullPointerException.class,
                () -> new ChatCallback((Function<Object, Object>) v -> null, 22).apply("x"));
        assertEquals("The mapper returned a null Iterable", noIterable.getMessage());
        // combiner over a one-element array
        Function<Object, Object> join = v -> ((Object[]) v).length + ":" + ((Object[]) v)[0];
        // The combiner receives the value wrapped in a one-element array, so "q" becomes "1:q".
        assertEquals("1:q", new ChatCallback(join, 21).apply("q"));
        NullPointerException noValue = assertThrows(NullPointerException.class,
                () -> new ChatCallback((Function<Object, Object>) v -> null, 21).apply("q"));
        assertEquals("The combiner returned a null value", noValue.getMessage());
        // equals predicate, null-safe
        assertEquals(2L, (long) Observable.just(4, 5, 4).filter(new ChatCallback(4, 0)).count()
                .blockingGet());
        // Equality works with null: null matches null but not 4.
        assertTrue(new ChatCallback(null, 0).test(null));
        assertFalse(new ChatCallback(null, 0).test(4));
        // action consumer
        AtomicInteger runs = new AtomicInteger();
        Action run = runs::incrementAndGet;
        // The action runs once per element, so two elements give two runs.
        Observable.just("a", "b").subscribe(new ChatCallback(run, 0));
        assertEquals(2, runs.get());
    }

    private static ByteStringPiece piece(String text) {
        return new ByteStringPiece(ByteString.copyFromUtf8(text));
    }

    @SuppressWarnings("unchecked")
    private static List<String> stackBottomUp(ChatCallback balancer) {
        List<String> texts = new ArrayList<>();
        ((ArrayDeque<ByteStringPiece>) balancer.delegate).descendingIterator()
                .forEachRemaining(p -> texts.add(p.bytes.toStringUtf8()));
        return texts;
    }

    @Test
    public void ropePiecesAreBalanced() {
        ChatCallback balancer = new ChatCallback((Object) null);
        for (String word : "pack my box with five dozen liquor jugs".split(" ")) {
            balancer.pushByteString(piece(word));
        }
        // Pushing the eight words merges them into pieces of 17, 11 and 4 bytes from the bottom
        // up, each smaller than the one beneath it.
        assertEquals(List.of("packmyboxwithfive", "dozenliquor", "jugs"), stackBottomUp(balancer));
        // An unbalanced rope is split into its halves before they are pushed.
        ByteStringPiece chain = piece("a");
        for (char c = 'b'; c <= 'g'; c++) {
            // Each step puts the new letter on the right, so the rope leans entirely to the left
            // and isBalanced reports false.
            chain = new RopePiece(chain, piece(String.valueOf(c)));
        }
        assertFalse(chain.isBalanced());
        ByteStringPiece unbalanced = chain;
        ChatCallback split = new ChatCallback((Object) null);
        split.pushByteString(chain);
        // Pushing the unbalanced rope splits it instead of storing it whole, leaving pieces of 5,
        // 1 and 1 bytes.
        assertEquals(List.of("abcde", "f", "g"), stackBottomUp(split));
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class,
                () -> split.pushByteString(new ByteStringPiece(unbalanced.bytes)));
        assertEquals("Has a new type of ByteString been created? Found " + ByteStringPiece.class,
                unknown.getMessage());
    }

    @Test
    public void sideSheetOffsetsAreClamped() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.m = 720;
        behavior.l = 300;
        ChatCallback sheet = new ChatCallback(behavior);
        assertEquals(720, sheet.outerOffset());
        // outerOffset returns the 720 set in m, and innerOffset returns 720 − 300 = 420. With l at
        // 900 the difference would be −180, which is clamped to 0.
        assertEquals(420, sheet.innerOffset());
        behavior.l = 900;
        assertEquals(0, sheet.innerOffset());
    }

    private static ChatCallback pdf(String content) {
        // ISO-8859-1 maps each character to exactly one byte, so the text reaches the tokeniser
        // byte for byte.
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        return new ChatCallback(new PdfTokeniser(new RandomAccessFileOrArray(
                new RandomAccessSourceFactory().createSource(bytes))), 0);
    }

    @Test
    public void pdfContentIsReadIntoObjects() throws IOException {
        // The comment line is skipped. #20 in a name is a hex escape for a space, and --7 is read
        // as the number 0.
        ChatCallback reader = pdf("% note\n<</Font/F1 /Size -12.5/Odd --7"
                + " /Cut#20Me[4(a\\)b)]def /Text (x\\(y\\)\\61\\n) /Hex <4142 3>>>BT");
        PdfDictionary dictionary = (PdfDictionary) reader.readObject();
        assertEquals(new PdfName("F1"), dictionary.get(new PdfName("Font")));
        assertEquals(-12.5, dictionary.getAsNumber(new PdfName("Size")).doubleValue(), 0);
        assertEquals(0, dictionary.getAsNumber(new PdfName("Odd")).intValue());
        PdfArray array = dictionary.getAsArray(new PdfName("Cut Me"));
        assertEquals(4, array.getAsNumber(0).intValue());
        assertEquals("a)b", array.getAsString(1).toString());
        PdfString text = dictionary.getAsString(new PdfName("Text"));
        // Backslash escapes give literal parentheses, \61 is octal for '1', and \n is a newline.
        assertEquals("x(y)1\n", text.toString());
        assertFalse(text.isHexWriting());
        PdfString hex = dictionary.getAsString(new PdfName("Hex"));
        // Spaces inside a hex string are ignored, and the unpaired final digit 3 is padded with 0,
        // giving 0x30, which is '0'.
        assertEquals("AB0", hex.toString());
        assertTrue(hex.isHexWriting());
        PdfObject operator = reader.readObject();
        // The bare BT becomes an operator object of type 200, and once the input is used up
        // readObject returns null.
        assertEquals(200, operator.type());
        assertEquals("BT", operator.toString());
        assertNull(reader.readObject());

        // A non-name key, a ']' inside a dictionary and a '>>' inside an array each raise an
        // IOException naming the problem.
        IOException key = assertThrows(IOException.class, () -> pdf("<< 5 /A >>").readObject());
        assertEquals("Dictionary key 5 is not a name.", key.getMessage());
        IOException bracket = assertThrows(IOException.class, () -> pdf("<< /A ] >>").readObject());
        assertEquals("Unexpected ']'", bracket.getMessage());
        IOException close = assertThrows(IOException.class, () -> pdf("[ 1 >> ]").readObject());
        assertEquals("Unexpected '>>'", close.getMessage());
        InvalidPdfException string =
                assertThrows(InvalidPdfException.class, () -> pdf(" (open").readObject());
        assertEquals("Error reading string at file pointer 7", string.getMessage());
    }

    @Test
    public void upcAIsWrittenAsEan13() throws Exception {
        ChatCallback writer = new ChatCallback(8);
        assertEquals(new UPCAWriter().encode("72527273070", BarcodeFormat.UPC_A, 160, 40, null),
                writer.encode("72527273070", BarcodeFormat.UPC_A, 160, 40, null));
        IllegalArgumentException other = assertThrows(IllegalArgumentException.class,
                () -> writer.encode("1234567", BarcodeFormat.EAN_8, 160, 40, null));
        assertEquals("Can only encode UPC-A, but got EAN_8", other.getMessage());
    }

    @Test
    public void swipeDismissHidesTheBarAndReportsASwipe() {
        ViewGroup parent = new FrameLayout(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
        // Both animation hooks do nothing, so the content view adds no animation of its own while
        // the bar shows and hides.
        ContentViewCallback noAnimation = new ContentViewCallback() {
            @Override
            public void animateContentIn(int delay, int duration) {
            }

            @Override
            public void animateContentOut(int delay, int duration) {
            }
        };
        DismissibleBar bar = new DismissibleBar(parent, new TextView(parent.getContext()), noAnimation) {
        };
        List<Integer> events = new ArrayList<>();
        bar.addCallback(new BaseTransientBottomBar.BaseCallback<DismissibleBar>() {
            @Override
            public void onDismissed(DismissibleBar dismissed, int event) {
                assertSame(bar, dismissed);
                events.add(event);
            }
        });
        bar.show();
        // Idling the main looper lets show() finish before the swipe is simulated.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // hideView should hide the bar's view and dismiss it with the swipe event, and idling
        // again delivers the onDismissed callback.
        new ChatCallback(bar, 0).hideView(bar.getView());
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getView().getVisibility());
        // Exactly one dismissal is recorded, with DISMISS_EVENT_SWIPE as its event.
        assertEquals(List.of(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE), events);
    }
}
