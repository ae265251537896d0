/*
 * Combines several unrelated callback roles in one class, choosing its behavior from the object
 * stored in delegate and the integer kind set by a constructor. The roles are rope-piece stacking
 * on a deque, PDF token and object parsing, UPC-A barcode encoding, RxJava function, predicate and
 * consumer callbacks, drawer menu handling, Play services task and reward listeners, a gRPC
 * default port, side sheet offsets and a synchronized route set. Each method casts delegate to the
 * one type it needs, so an instance only works for the methods that match what its constructor
 * stored. In the PDF role, readObject calls nextToken, nextToken calls readToken for each token,
 * and both write tokenType, text and hex on the shared tokeniser that readObject then reads.
 */
package app.navigation

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.protobuf.ByteStringPiece
import com.google.protobuf.RopePiece
import com.fentavo.chatgpt.R
import com.fentavo.chatgpt.activities.ActivityMainChat
import com.fentavo.chatgpt.activities.ActivityStart
import com.fentavo.chatgpt.fragments.FragmentBilling
import com.fentavo.chatgpt.fragments.ui.conversation.ConversationsFragment
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment
import app.settings.ConfigurationFragment
import viewmodels.GroupChatViewModel
import io.grpc.internal.ManagedChannelImplBuilder
import io.grpc.okhttp.OkHttpChannelBuilder
import com.itextpdf.text.error_messages.MessageLocalization
import com.itextpdf.text.pdf.PdfArray
import com.itextpdf.text.pdf.PdfDictionary
import com.itextpdf.text.pdf.PdfLiteral
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfObject
import com.itextpdf.text.pdf.PdfString
import com.itextpdf.text.pdf.PRTokeniser
import com.itextpdf.text.pdf.RandomAccessFileOrArray
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.EAN13Writer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.math.max
import license.LicensePrefs
import listeners.AppClickListener
import okhttp3.Route

/**
 * Each method reads delegate as a single fixed type, and apply, applyArray and onComplete also
 * branch on kind, so calling a method on an instance built for another role fails with an
 * exception at the cast.
 */
class ChatCallback : MenuBuilder.Callback, a5.o_2, Writer, OnUserEarnedRewardListener, OnFailureListener,
    OnCompleteListener<Any?>, ManagedChannelImplBuilder.ChannelBuilderDefaultPortProvider, Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Set once by a constructor and never reassigned: the deque for pushByteString, the tokeniser
     * for nextToken and readObject, the writer for encode, and so on.
     */
    @JvmField
    val delegate: Any?

    @JvmField
    var kind: Int

    /**
     * Side sheet role with kind 2, used by innerOffset and outerOffset.
     */
    constructor(side: SideSheetBehavior<*>) {
        this.delegate = side
        this.kind = 2
    }

    /**
     * Kind 8 builds the writer used by encode, kind 24 builds the set used by remove, and any other
     * kind gets the deque used by pushByteString.
     */
    constructor(i: Int) {
        // For example, ChatCallback(8) stores an EAN13Writer for encode, while ChatCallback(3)
        // falls to the else branch and gets an empty deque.
        delegate = when (i) {
            8 -> EAN13Writer()
            24 -> LinkedHashSet<Route>()
            else -> ArrayDeque<ByteStringPiece>()
        }
        kind = i
    }

    /**
     * Kind 14, with the builder kept so that getDefaultPort can read its negotiation type.
     */
    constructor(source: OkHttpChannelBuilder) : this(source, 14)

    /**
     * The argument is not stored: this(7) creates a fresh ArrayDeque, because 7 is neither 8 nor
     * 24.
     */
    constructor(o: Any?) : this(7)

    /**
     * Stores any object under any kind, so the caller must pair them to match the later casts,
     * such as kind 12 with an AppClickListener for onComplete.
     */
    constructor(o: Any?, i: Int) {
        this.delegate = o
        this.kind = i
    }

    /**
     * Stores a reflection Field with kind 5.
     */
    constructor(field: Field) {
        this.delegate = field
        this.kind = 5
    }

    /**
     * The negotiation type's ordinal picks the port. Ordinal 0 gives 443 and 1 gives 80, the
     * standard HTTPS and HTTP ports, and any other ordinal throws an AssertionError naming the
     * type.
     */
    override fun getDefaultPort(): Int {
        val channelBuilder: OkHttpChannelBuilder = delegate as OkHttpChannelBuilder
        return when (StoredOrdinal.ordinal(channelBuilder.negotiationType)) {
            0 -> 443
            1 -> 80
            else -> throw AssertionError(NegotiationTypeName.of(channelBuilder.negotiationType) + " not handled")
        }
    }

    /**
     * Kinds 16 to 19 go to applyArray, 20 casts o to the Class held in delegate, and 22 maps o to
     * an Iterable and streams it. Any other kind treats delegate as a combiner.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            16, 17, 18, 19 -> {
                applyArray(o as Array<Any?>)
                throw NullPointerException()
            }
            // Class.cast returns o unchanged when it is null or an instance of the class, and
            // throws ClassCastException otherwise.
            20 -> (delegate as Class<*>).cast(o)
            22 -> {
                // A null Iterable is rejected here with a message that names the mapper, before
                // fromIterable is reached.
                val result = (delegate as Function<Any?, Any?>).apply(o)
                Objects.requireNonNull(
                    result,
                    "The mapper returned a null Iterable"
                )
                // Each element of the Iterable becomes one emission of the Observable, in
                // iteration order.
                io.reactivex.rxjava3.core.Observable.fromIterable(result as Iterable<Any?>)
            }
            else -> {
                // The single value is wrapped in a one-element array, so the combiner gets the
                // same array shape it would get for several sources. For o = 5 it receives [5].
                val result = (delegate as Function<Any?, Any?>).apply(
                    arrayOf<Any?>(o)
                )
                // requireNonNull returns its argument, so a non-null combiner result becomes the
                // value of apply.
                Objects.requireNonNull(
                    result,
                    "The combiner returned a null value"
                )
            }
        }
    }

    /**
     * The element count is checked before delegate is used: kind 16 wants 3, 17 wants 5, 18 wants
     * 7 and every other kind wants 9. A mismatch throws IllegalArgumentException with the real
     * size, so kind 17 with 4 elements reports "got 4".
     */
    fun applyArray(os: Array<Any?>): Any? {
        when (kind) {
            16 -> {
                if (os.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got ${os.size}")
                }
                Objects.requireNonNull(delegate)
                throw NullPointerException()
            }
            17 -> {
                if (os.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got ${os.size}")
                }
                Objects.requireNonNull(delegate)
                throw NullPointerException()
            }
            18 -> {
                if (os.size != 7) {
                    throw IllegalArgumentException("Array of size 7 expected but got ${os.size}")
                }
                Objects.requireNonNull(delegate)
                throw NullPointerException()
            }
            else -> {

                    if (os.size != 9) {
                        throw IllegalArgumentException("Array of size 9 expected but got ${os.size}")
                    }
                    Objects.requireNonNull(delegate)
                    throw NullPointerException()

            }
        }
    }

    /**
     * Keeps the deque as a stack of rope pieces. A piece is merged with the top instead of pushed
     * when the top is shorter than the minimum length for the piece's bucket. The bucket comes
     * from a binary search over RopePiece.MIN_LENGTH_BY_DEPTH: a miss returns -(insertion point)-1,
     * so -pos-2 is the index of the largest entry at or below the length. For example, a miss
     * returning -5 gives index 3.
     */
    fun pushByteString(piece: ByteStringPiece) {

        // A balanced piece is placed on the stack as a unit. An unbalanced rope is split below,
        // and its halves are pushed one at a time.
        if (piece.isBalanced()) {
            val length = piece.size()

            val polePosition: Int = Arrays.binarySearch(RopePiece.MIN_LENGTH_BY_DEPTH, length)
            // An exact hit means the length equals a table entry, so that entry's own index is the
            // bucket.
            val minLengthIndex = if (polePosition >= 0) polePosition else -polePosition - 2
            // The next bucket's entry is the threshold. A top piece shorter than it is too small
            // to sit next to this piece, so it is merged instead.
            val minLength: Int = RopePiece.minLength(minLengthIndex + 1)
            val stack: ArrayDeque<ByteStringPiece> = delegate as ArrayDeque<ByteStringPiece>

            // If the top of the stack is shorter than the minimum length, concatenate instead of pushing.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                // The entry for this piece's own bucket limits which lower pieces join the popped
                // top before it is combined with the new piece.
                val maxLength: Int = RopePiece.minLength(minLengthIndex)

                // Pop the top piece and concatenate the short pieces below it.
                var byteString: ByteStringPiece = stack.pop()
                // Pieces come off the stack newest first, so each popped piece becomes the left
                // child, which keeps the bytes in their original order.
                while (!stack.isEmpty() && stack.peek().size() < maxLength) {
                    byteString = RopePiece(stack.pop(), byteString)
                }
                // The new piece goes on the right because it comes after everything already on the
                // stack.
                var newString: RopePiece = RopePiece(byteString, piece)
                // The merged rope is longer than the piece was, so its bucket is looked up again
                // on each pass. More stack pieces are folded in until the top meets the new
                // minimum or the stack is empty.
                while (!stack.isEmpty()) {
                    var newPolePositionIndex = Arrays.binarySearch(RopePiece.MIN_LENGTH_BY_DEPTH, newString.totalLength)
                    newPolePositionIndex =
                        if (newPolePositionIndex >= 0) newPolePositionIndex else -newPolePositionIndex - 2
                    val newMinLength: Int = RopePiece.minLength(newPolePositionIndex + 1)
                    if (stack.peek().size() >= newMinLength) {
                        break
                    }
                    val newTop: ByteStringPiece = stack.pop()
                    newString = RopePiece(newTop, newString)
                }
                // One entry replaces all the popped pieces, and it holds the same bytes in the
                // same order.
                stack.push(newString)
            } else {
                // Cannot concatenate directly with the left neighbor. Push to the Deque.
                stack.push(piece)
            }
        } else if (piece is RopePiece) {
            // Not balanced: push both halves separately.
            val rope: RopePiece = piece
            // The left half is pushed first so that it sits deeper in the stack, matching the byte
            // order.
            pushByteString(rope.left)
            pushByteString(rope.right)
        } else {
            // Only RopePiece can be split; any other piece that is not balanced is rejected.
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + piece.javaClass
            )
        }

    }

    /**
     * Does nothing unless delegate is set. The three known items each show their fragment under a
     * tag with true, and other items show nothing. The drawer is closed and false is returned in
     * every case.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val owner = delegate
        if (owner != null) {
            val activity: ActivityMainChat = owner as ActivityMainChat

            if (item.itemId == R.id.nav_home) {
                Log.d("LOGMISFINANZAS", "se llama al menu home")

                val fragmentHome = HomeFragment()
                val bundle = Bundle()
                // HomeFragment receives param1 = 0 in its arguments before it is shown.
                bundle.putInt("param1", 0)
                fragmentHome.arguments = bundle
                activity.showFragment(fragmentHome, "HomeFragment", true)


            }
            if (item.itemId == R.id.nav_gallery) {
                Log.d("LOGMISFINANZAS", "se llama al menu galery")
                val galeryFrag = ConversationsFragment()
                activity.showFragment(galeryFrag, "ConversationsFragment", true)
            }
            if (item.itemId == R.id.nav_slideshow) {
                Log.d("LOGMISFINANZAS", "se llama al menu sldies")
                val fragmentBilling = FragmentBilling()
                activity.showFragment(fragmentBilling, "FragmentBilling", true)
            }

            // Runs for unmatched items too, so any tap on the menu closes the drawer.
            val drawer = activity.findViewById<View>(R.id.drawer_layout) as DrawerLayout
            drawer.closeDrawer(Gravity.START)
        }
        // Returning false tells the MenuBuilder the item was not handled here.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Do nothing
    }

    /**
     * Returns outerOffset minus the sheet's l field, clamped at zero. With m = 300 and l = 120 it
     * is 180, and with l = 400 it is 0 rather than -100.
     */
    fun innerOffset(): Int {
        return max(0, outerOffset() - (delegate as SideSheetBehavior<*>).l)
    }

    /**
     * Returns the sheet's m field unchanged.
     */
    fun outerOffset(): Int {
        return (delegate as SideSheetBehavior<*>).m
    }

    // Reads the next token, skipping comments; returns false at the end of input.
    fun nextToken(): Boolean {
        // Repeats while the token just read has type 4, which readToken sets for '%' through the
        // end of the line, so callers never see those tokens.
        do {
            val tokeniser = delegate as PdfTokeniser
            var b: Int
            val input = tokeniser.input
            do {
                b = input.read()
            } while (b != -1 && PRTokeniser.isWhitespace(b))
            if (b == -1) {
                // At end of input the type is set to 11 and text keeps the text of the previous
                // token.
                tokeniser.tokenType = 11
                return false
            }

            val out = tokeniser.buffer
            // The buffer and text are cleared before each token so that no text from the previous
            // token carries over.
            out.setLength(0)
            tokeniser.text = ""
            readToken(tokeniser, input, b)
            // text is filled from the buffer only after readToken returns, so readObject always
            // sees the whole token.
            tokeniser.text = out.toString()
        } while (tokeniser.tokenType == 4)
        return true
    }

    // Reads the rest of a token starting with the character [first] into the tokenizer's buffer.
    private fun readToken(tok: PdfTokeniser, input: RandomAccessFileOrArray, first: Int) {
        var read = first
        val out = tok.buffer
        // Bytes are compared as character codes: 37 '%', 40 '(', 47 '/', 60 '<', 62 '>', 91 '['
        // and 93 ']'. After '%', every byte up to CR, LF or end of input is skipped, and the line
        // end itself is consumed.
        if (read == 37) {
            tok.tokenType = 4
            var skipped: Int
            do {
                skipped = input.read()
            } while (skipped != -1 && skipped != 13 && skipped != 10)
            return
        }
        // nesting counts unescaped parentheses, and the loop stops when it drops to -1. The
        // closing ')' that balances the opening one is therefore not appended, so '(a(b)c)' gives
        // a(b)c.
        if (read == 40) {
            out.setLength(0)
            tok.tokenType = 2
            tok.hex = false
            var nesting = 0
            var ch = 0
            while (true) {
                ch = input.read()
                if (ch == -1) {
                    break
                }
                if (ch == 40) {
                    nesting++
                } else if (ch == 41) {
                    nesting--
                } else if (ch == 92) {
                    ch = input.read()
                    val lineBreak: Boolean
                    // A backslash before LF, CR or CR LF is a line continuation: nothing is
                    // appended and the loop continues.
                    if (ch == 10) {
                        lineBreak = true
                    } else if (ch == 13) {
                        ch = input.read()
                        if (ch != 10 && ch != -1) {
                            // The byte after a lone CR is part of the string, so it is pushed back
                            // and read on the next pass.
                            input.pushBack(ch.toByte())
                        }
                        lineBreak = true
                    } else {
                        when (ch) {
                            92 -> {}
                            // \b, \f, \n, \r and \t become 8, 12, 10, 13 and 9. Any other
                            // non-digit after the backslash, such as q, is appended as itself.
                            98 -> ch = 8
                            102 -> ch = 12
                            110 -> ch = 10
                            114 -> ch = 13
                            116 -> ch = 9
                            else -> {
                                if (ch != 40 && ch != 41 && ch >= 48 && ch <= 55) {
                                    // Octal escape of up to three digits
                                    ch -= 48
                                    // \101 gives 1*64 + 0*8 + 1 = 65. A three-digit result is
                                    // masked to one byte, so \777 gives 511 and 0xff = 255.
                                    var next = input.read()
                                    var complete = false
                                    if (next >= 48 && next <= 55) {
                                        ch = (ch shl 3) + next - 48
                                        next = input.read()
                                        if (next >= 48 && next <= 55) {
                                            ch = ((ch shl 3) + next - 48) and 0xff
                                            complete = true
                                        }
                                    }
                                    // A short octal escape read one byte too far; that byte is
                                    // pushed back into input rather than appended.
                                    if (!complete && next != -1) {
                                        input.pushBack(next.toByte())
                                    }
                                }
                            }
                        }
                        lineBreak = false
                    }
                    if (lineBreak) {
                        continue
                    }
                    // A backslash at end of input leaves ch at -1. That ends the loop, and the
                    // string is reported below as a read error.
                    if (ch < 0) {
                        break
                    }
                } else if (ch == 13) {
                    // An unescaped CR or CR LF inside the string is stored as a single LF.
                    ch = input.read()
                    if (ch < 0) {
                        break
                    }
                    if (ch != 10) {
                        if (ch != -1) {
                            input.pushBack(ch.toByte())
                        }
                        ch = 10
                    }
                }
                // Checked after nesting is updated, so the unmatched ')' ends the loop before it
                // could be appended.
                if (nesting == -1) {
                    break
                }
                out.append(ch.toChar())
            }
            // ch is still -1 only when input ended before the closing parenthesis.
            if (ch == -1) {
                tok.throwError(MessageLocalization.getComposedMessage("error.reading.string"))
                throw NullPointerException()
            }
            return
        }
        // delimiters is indexed with read + 1, so end of input (-1) maps to index 0 and also ends
        // a token.
        val delimiters = PRTokeniser.delims
        if (read != 47) {
            // "<<" yields type 7. Otherwise this is a hex string: pairs of getHex results are
            // combined as high*16 + low, so 10 and 11 give 171. A lone final value before '>' is
            // shifted by 4 and gets a zero low part.
            if (read == 60) {
                var high = input.read()
                // A second '<' opens a dictionary (type 7). Any other byte is the first byte of a
                // hex string and is processed in the loop.
                if (high != 60) {
                    out.setLength(0)
                    tok.tokenType = 2
                    tok.hex = true
                    var low = 0
                    while (true) {
                        // Whitespace is skipped anywhere in the hex string: before a high digit
                        // here, and before a low digit in the inner loop.
                        if (!PRTokeniser.isWhitespace(high)) {
                            if (high != 62) {
                                high = PRTokeniser.getHex(high)
                                if (high >= 0) {
                                    do {
                                        low = input.read()
                                    } while (PRTokeniser.isWhitespace(low))
                                    if (low != 62) {
                                        low = PRTokeniser.getHex(low)
                                        if (low >= 0) {
                                            // For <AB> this appends one char with code 0xAB = 171,
                                            // then reads the next high byte.
                                            out.append(((high shl 4) + low).toChar())
                                            high = input.read()
                                            continue
                                        }
                                    } else {
                                        // <ABC> therefore gives 171 followed by 0xC0 = 192.
                                        out.append((high shl 4).toChar())
                                    }
                                }
                            }
                            // A negative value here means a non-hex byte or end of input. A string
                            // closed by '>' leaves both values non-negative and returns with the
                            // '>' consumed, so <> gives empty text.
                            if (high < 0 || low < 0) {
                                tok.throwError(MessageLocalization.getComposedMessage("error.reading.string"))
                                throw NullPointerException()
                            }
                            return
                        }
                        high = input.read()
                    }
                }
                tok.tokenType = 7
                return
            }
            if (read == 62) {
                // A '>' must be followed by a second '>'. A single one is reported as an error.
                if (input.read() != 62) {
                    tok.throwError(MessageLocalization.getComposedMessage("greaterthan.not.expected"))
                    throw NullPointerException()
                }
                tok.tokenType = 8
                return
            }
            if (read == 91) {
                tok.tokenType = 5
                return
            }
            if (read == 93) {
                tok.tokenType = 6
                return
            }
            out.setLength(0)
            // Anything that is not a sign, dot or digit starts a bare keyword of type 10, read up
            // to the next delimiter, such as def, which readObject skips in dictionaries.
            if (read != 45 && read != 43 && read != 46 && (read < 48 || read > 57)) {
                tok.tokenType = 10
                do {
                    out.append(read.toChar())
                    read = input.read()
                } while (!delimiters[read + 1])
            } else {
                tok.tokenType = 1
                var minusCount: Int
                // A run of minus signs collapses to one '-', so --5 first becomes -5.
                if (read == 45) {
                    minusCount = 0
                    do {
                        minusCount++
                        read = input.read()
                    } while (read == 45)
                    out.append('-')
                } else {
                    out.append(read.toChar())
                    read = input.read()
                    minusCount = 0
                }
                var hasDot = false
                while (read != -1 && (read >= 48 && read <= 57 || read == 46)) {
                    if (read == 46) {
                        hasDot = true
                    }
                    out.append(read.toChar())
                    read = input.read()
                }
                // Two or more minus signs without a dot turn the number into 0, so --5 gives 0
                // while --5.5 keeps -5.5.
                if (minusCount > 1 && !hasDot) {
                    out.setLength(0)
                    out.append('0')
                }
            }
            if (read == -1) {
                return
            }
        } else {
            // After '/', a '#' takes the next two getHex results as high*16 + low, so 2 and 0 give
            // 32.
            out.setLength(0)
            // The name's text leaves out the leading '/' and runs up to the next delimiter.
            tok.tokenType = 3
            while (true) {
                read = input.read()
                if (delimiters[read + 1]) {
                    break
                }
                if (read == 35) {
                    read = (PRTokeniser.getHex(input.read()) shl 4) + PRTokeniser.getHex(input.read())
                }
                out.append(read.toChar())
            }
        }
        // The byte that ended the token is pushed back into input instead of being dropped.
        if (read != -1) {
            input.pushBack(read.toByte())
        }
    }

    /**
     * Returns null only when input ends before an object starts. Compound objects are read by
     * recursive calls, so nesting depth follows the call stack.
     */
    @Throws(IOException::class)
    fun readObject(): PdfObject? {
        if (!nextToken()) {
            return null
        }
        val tok = delegate as PdfTokeniser
        val type = tok.tokenType
        // The branch comes from TokenTypeSwitch.CASES, indexed by the token type's ordinal, not
        // from the type value directly.
        when (TokenTypeSwitch.CASES[StoredOrdinal.ordinal(type)]) {
            1 -> {
                val dictionary = PdfDictionary()
                while (nextToken()) {
                    val tokenType = tok.tokenType
                    // A type 8 token, produced by '>>' in readToken, closes the dictionary.
                    if (tokenType == 8) {
                        return dictionary
                    }
                    // A bare def keyword between entries is skipped.
                    if (tokenType == 10 && "def" == tok.text) {
                        continue
                    }
                    if (tok.tokenType != 3) {
                        throw IOException(
                            MessageLocalization.getComposedMessage(
                                "dictionary.key.1.is.not.a.name",
                                tok.text
                            )
                        )
                    }
                    // Each key must be a name token. Its text becomes the key, and the value is
                    // the next whole object, read recursively.
                    val name = PdfName(tok.text, false)
                    val obj2: PdfObject = readObject()!!

                    // The type of a value is stored negated in type(). A stray 7 or 5 in value position
                    // is an error, not a value.
                    val type2 = -obj2.type()
                    if (type2 == 7) {
                        throw IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"))
                    }
                    if (type2 == 5) {
                        throw IOException(MessageLocalization.getComposedMessage("unexpected.close.bracket"))
                    }
                    dictionary.put(name, obj2)
                }
                // Reached only when input ends before the closing token.
                throw IOException(MessageLocalization.getComposedMessage("unexpected.end.of.file"))
            }

            2 -> {
                val array = PdfArray()
                while (true) {
                    // Each element is read as one whole object, so nested arrays and dictionaries
                    // are complete before they are added.
                    val obj2: PdfObject = readObject()!!
                    val type2 = -obj2.type()
                    // An element with -type() == 5 closes the array and is not added; 7 is rejected.
                    if (type2 == 5) {
                        return array
                    }
                    if (type2 == 7) {
                        throw IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"))
                    }

                    array.add(obj2)
                }
            }

            3 -> {
                // The hex flag from readToken is kept on the string, so it is written back in the
                // form it was read.
                val ref = PdfString(tok.text, null)

                ref.setHexWriting(tok.hex)
                return ref
            }

            4 -> return PdfName(tok.text, false)
            5 -> return PdfNumber(tok.text)
            // This branch gets the fixed type 200. The fallback stores the negated ordinal, which
            // -type() in the dictionary and array loops turns back into the ordinal.
            6 -> return PdfLiteral(200, tok.text)
            else -> return PdfLiteral(-StoredOrdinal.ordinal(type), tok.text)
        }
    }

    /**
     * The view is hidden only if it has a parent, but dispatchDismiss is always called.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as DismissibleBar).dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_SWIPE)

    }

    override fun onFailure(e: Exception) {
        Log.w("LOGTEST", "Fail to add user \n insertarUsuarioFS" + e.message)
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 12 writes lastUpdateGroups, empties the local database, then starts ActivityStart and
        // finishes the current activity.
        if (kind == 12) {
            val logoutListener: AppClickListener =
                delegate as AppClickListener
            // The listener's owner must be the ConfigurationFragment, and its data must be the
            // SharedPreferences to write.
            val fragment: ConfigurationFragment = logoutListener.owner as ConfigurationFragment
            val groupViewModel: GroupChatViewModel = fragment.viewModel
            val sp: SharedPreferences = logoutListener.data as SharedPreferences
            // A null view model throws here before any preference is written.
            Objects.requireNonNull(groupViewModel)
            LicensePrefs.setDate(sp, "lastUpdateGroups", kotlin.jvm.internal.g_2.j(1900))
            // The repository is emptied before ActivityStart is launched and the current activity
            // is finished.
            groupViewModel.repository.deleteAll()
            val activity = fragment.activity as ActivityMainChat
            val intent = Intent(activity, ActivityStart::class.java)
            activity.startActivity(intent)
            activity.finish()
        } else {
            // For any other kind this only logs: the success message with the task's exception,
            // which is null on success, or the failure message with the cause.
            Log.w(
                "LOGTEST2",
                if (task.isSuccessful) "Se subieron mensajes." else "Error subiendo cuentas documents.",
                task.exception
            )
        }
    }

    /**
     * Three prompts are added to the count: 5 becomes 8, 0 becomes 3, and a missing key counts
     * as 10, giving 13. lastDateAdShown is written in every case.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        Log.d("LOGMISFINANZAS", "The user earned the reward.")
        item.amount
        item.type
        // Mode 0 is Context.MODE_PRIVATE.
        val sharedPreferences = (delegate as ActivityMainChat).getSharedPreferences("chatGPTPref", 0)
        var promptsCount = sharedPreferences.getInt("promptsCount", 10)
        // A negative stored count is left as it is, with no prompts added.
        if (promptsCount >= 0) {
            val editor = sharedPreferences.edit()
            promptsCount += 3
            editor.putInt("promptsCount", promptsCount)
            editor.apply()
        }
        LicensePrefs.setDate(sharedPreferences, "lastDateAdShown", Calendar.getInstance().time)
    }

    override fun test(o: Any?): Boolean {
        // True when o equals delegate, including when both are null.
        return Objects.equals(o, delegate)
    }

    /**
     * The emitted value is ignored, and each call runs the stored Action once.
     */
    override fun accept(o: Any?) {
        (delegate as Action).run()
    }

    /**
     * The result of the provider's zza is cast to v4.i_2, so any other type fails here before
     * reaching v4.f_2.
     */
    override fun zza(): Any {
        val provider: a5.a_2 = delegate as a5.a_2
        val value = provider.zza()
        return v4.f_2(value as v4.i_2)

    }

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int): BitMatrix? {
        return encode(contents, format, width, height, null)
    }

    override fun encode(
        contents: String?,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix? {
        // Any other format, including null, is rejected.
        if (format !== BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        } else {
            val writer = delegate as EAN13Writer
            // A UPC-A code is encoded as EAN-13 with a leading '0', so a 12-digit UPC-A code
            // becomes a 13-digit EAN-13 code with the same bars.
            return writer.encode(
                "0$contents",
                BarcodeFormat.EAN_13,
                width,
                height,
                hints
            )
        }
    }

    /**
     * Synchronized on this instance, so concurrent removals from the set built for kind 24 do not
     * interleave. Removing a route that is not in the set changes nothing.
     */
    @Synchronized
    fun remove(entry: Route?) {
        val entries = delegate as MutableSet<Route?>
        entries.remove(entry)
    }

}
