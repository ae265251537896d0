/*
 * Exports chat messages to a PDF in a temporary folder with ChatPdfExporter, then reads the file
 * back with iText to check the page count, the extracted text, where text runs start horizontally
 * and whether an image was drawn. The export helper returns a PdfReader on the written file.
 * textStarts walks one page's content with a render listener that records each text run's left
 * edge and flags any image. Robolectric runs with native graphics so the title icon can be
 * rendered.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import model.ChatMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 10: a chat exported to PDF, read back with iText. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPdfExporterTest {

    /**
     * A fresh folder for each test, removed afterwards, so every export writes its own chat.pdf.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Opens the path that exportToPdf returns rather than the one requested, so the test reads
     * whatever file the exporter actually wrote.
     */
    private PdfReader export(Context context, ArrayList<ChatMessage> messages) throws Exception {
        String path = new File(folder.getRoot(), "chat.pdf").getPath();
        return new PdfReader(ChatPdfExporter.exportToPdf(context, messages, path).getPath());
    }

    /** Left edge of the first text run of each page's lines, and whether the page holds an image. */
    private static Map<String, Float> textStarts(PdfReader reader, int page, boolean[] hasImage) throws Exception {
        Map<String, Float> starts = new HashMap<>();
        new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
            public void beginTextBlock() { }
            public void endTextBlock() { }
            public void renderText(TextRenderInfo info) {
                // putIfAbsent keeps the first run for a given trimmed text, so a later identical
                // run does not move its recorded start; get(0) is the x coordinate where the
                // baseline begins.
                starts.putIfAbsent(info.getText().trim(), info.getBaseline().getStartPoint().get(0));
            }
            public void renderImage(ImageRenderInfo info) {
                // A one-element array lets the anonymous listener report back to the caller.
                hasImage[0] = true;
            }
        });
        return starts;
    }

    @Test
    public void exportsTitleAndOwnRightOthersLeftOverTwoPages() throws Exception {
        StringBuilder longAnswer = new StringBuilder();
        // 500 numbered words, word0 to word499, make one answer too long for the first page, so it
        // must flow onto a second.
        for (int i = 0; i < 500; i++) {
            longAnswer.append("word").append(i).append(' ');
        }
        ArrayList<ChatMessage> messages = new ArrayList<>();
        messages.add(new ChatMessage("Hello there", "me", 1));
        messages.add(new ChatMessage("Hi, how can I help?", "bot", 3));
        messages.add(new ChatMessage("Tell me a long story", "me", 1));
        messages.add(new ChatMessage(longAnswer.toString().trim(), "bot", 3));
        messages.add(new ChatMessage("Thanks", "me", 1));

        PdfReader reader = export(RuntimeEnvironment.getApplication(), messages);

        assertEquals(2, reader.getNumberOfPages());
        String first = PdfTextExtractor.getTextFromPage(reader, 1);
        String second = PdfTextExtractor.getTextFromPage(reader, 2);
        // The title comes first, then the messages in list order, each on its own line, and the
        // long answer already begins on page one.
        assertTrue(first, first.startsWith("AI Chat\nHello there\nHi, how can I help?\nTell me a long story\nword0 "));
        assertTrue(second, second.contains("word499\nThanks"));
        // The end of the long answer appears only on page two, so the answer is split across pages
        // rather than moved whole.
        assertFalse(first.contains("word499"));

        boolean[] hasImage = new boolean[1];
        Map<String, Float> starts = textStarts(reader, 1, hasImage);
        assertTrue("the icon is drawn beside the title", hasImage[0]);
        // own bubbles end at 575, so a short one starts far right; others start at 20 plus the indent
        assertTrue(starts.toString(), starts.get("Hello there") > 450.0F);
        assertEquals(30.0F, starts.get("Hi, how can I help?"), 0.5F);
    }

    @Test
    public void nullListGivesOnlyTheTitle() throws Exception {
        // A null list is accepted and still yields a one-page document.
        PdfReader reader = export(RuntimeEnvironment.getApplication(), null);

        assertEquals(1, reader.getNumberOfPages());
        assertEquals("AI Chat", PdfTextExtractor.getTextFromPage(reader, 1));
    }

    @Test
    public void missingIconLeavesOutTheTitle() throws Exception {
        // Assets come from the system resources instead of the app's, so the icon asset cannot be
        // found.
        Context noIcon = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        ArrayList<ChatMessage> messages = new ArrayList<>();
        messages.add(new ChatMessage("Hello there", "me", 1));

        PdfReader reader = export(noIcon, messages);

        // Without the icon the title is left out as well, and the page holds only the message
        // text.
        assertEquals("Hello there", PdfTextExtractor.getTextFromPage(reader, 1));
    }
}
