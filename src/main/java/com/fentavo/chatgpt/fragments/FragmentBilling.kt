/*
 * Shows a paywall with three offers (annual, weekly and one-time) and keeps which ones are owned
 * in the "chatGPTPref" shared preferences held by BillingViewModel. onCreate must run first,
 * because it puts those preferences on the view model. onCreateView then binds the views, fills in
 * saved prices, marks offers already owned and builds the billing client with this fragment passed
 * in. Purchase results arrive in d, which stores the license type and expiry date, redraws the
 * bought offer through the mark methods, then acknowledges the purchase before
 * syncLicenseToFirestore copies the license to the user's Firestore document. The mark methods
 * touch views, so they must only run after findAllViews has bound them.
 */
package com.fentavo.chatgpt.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.firebase.firestore.FirebaseFirestore
import com.fentavo.chatgpt.R
import databinding.FragmentBillingBinding
import h2.b_2
import h2.c_2
import h2.d_2
import h2.f_2
import h2.j_2
import h2.o_2
import h2.p_2
import h2.s
import h2.w_2
import h2.z_2
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.g_2
import billing.BillingResponseListener
import billing.PurchaseQueryListener
import license.LicensePrefs
import viewmodel.BillingViewModel
import viewmodels.ViewModelResolver
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Receives billing results through the overrides d and a, and passes itself to the billing client
 * built in onCreateView, so results for that client come back to this instance.
 */
class FragmentBilling : Fragment(), s, c_2 {
    /**
     * Resolved in onCreate with the host activity as store owner; its prefs are the single store
     * for prices, license flags, license type and expiry date read and written below.
     */
    lateinit var viewModel: BillingViewModel
    /**
     * Built in onCreateView; d, launchPurchaseFlow and endBillingConnection all use it, so calling
     * them before the view exists throws on the lateinit access.
     */
    lateinit var billingClient: d_2

    /**
     * Read from the "param1" argument: 0 shows the weekly and annual buttons, 1 hides both so only
     * the one-time offer stays; any other value leaves the layout's own visibility.
     */
    var variant: Int = 0

    // --- anual ---
    lateinit var annualPrice: TextView
    lateinit var annualDecimals: TextView
    lateinit var annualCurrency: TextView
    lateinit var annualPeriod: TextView
    lateinit var annualButton: RelativeLayout
    lateinit var annualOwnedIcon: ImageView
    /**
     * Hidden by markAnnualOwned and also on screens 768 pixels wide or narrower.
     */
    lateinit var annualOffLayout: RelativeLayout

    // --- semanal ---
    lateinit var weeklyPrice: TextView
    lateinit var weeklyDecimals: TextView
    lateinit var weeklyCurrency: TextView
    lateinit var weeklyLabel: TextView
    lateinit var weeklyButton: RelativeLayout
    lateinit var weeklyOwnedIcon: ImageView
    /**
     * Like the annual one, hidden both when the weekly offer is owned and on screens 768 pixels
     * wide or narrower.
     */
    lateinit var weeklyOffLayout: RelativeLayout

    // --- único ---
    lateinit var oncePrice: TextView
    lateinit var onceDecimals: TextView
    lateinit var onceCurrency: TextView
    lateinit var onceLabel: TextView
    lateinit var onceButton: RelativeLayout
    lateinit var onceOwnedIcon: ImageView
    /**
     * Unlike the other two discount layouts, this one is hidden only by markBuyOnceOwned, never by
     * the narrow-screen rule.
     */
    lateinit var onceOffLayout: RelativeLayout

    // --- imagen promo ---
    lateinit var promoImage: ImageView

    companion object {
        /**
         * splitPrice keeps the last number in price that has a dot or comma followed by one or two
         * digits, then splits it at that separator, so "US$ 29,99" gives ["29", "99"]. With no
         * match the whole string is split at every dot or comma, so "45" gives ["45"].
         */
        @JvmStatic
        fun splitPrice(price: String): Array<String> {
            var price = price
            val pattern1 = Pattern.compile("\\d+[\\.\\,]\\d{1,2}")
            val matcher1 = pattern1.matcher(price)
            // Each match overwrites price, so in "4.99 / 39.99" the later "39.99" is the one
            // split.
            while (matcher1.find()) {
                price = matcher1.group()
            }

            DecimalFormatSymbols.getInstance().decimalSeparator
            return Pattern.compile("[\\.\\,]").split(price)
        }

        /**
         * The handler is bound to the main looper, so work posted to it runs on the UI thread.
         */
        @JvmStatic
        fun newMainHandler(fragment: FragmentBilling): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    /**
     * Every price and license read in onCreateView goes through viewModel.prefs, which is set
     * here, so this must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments variant stays 0 and every offer is shown.
            variant = it.getInt("param1")
        }
        viewModel = ViewModelResolver(activity as ViewModelStoreOwner).get(BillingViewModel::class.java)
        // context!! throws if the fragment is not attached. onCreateView opens the same file by
        // name again, so both reads see one store.
        val sharedPref = context!!.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE)
        viewModel.prefs = sharedPref
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, which leaves adding the view to the fragment
        // host.
        val view = inflater.inflate(R.layout.fragment_billing, container, false)

        // Looks up every id the layout must hold, failing early with the missing id's resource
        // name, and copies the views it uses into the fragment fields inside the apply block.
        fun findAllViews(view: View): FragmentBillingBinding {
            // Looks up a view of the layout and fails when the layout lacks it
            fun <T : View> findRequiredView(id: Int): T {
                // findChildViewById returns null when the id is absent, and the elvis turns that
                // into the NullPointerException below.
                val found: View? = ViewBindings.findChildViewById(view, id)
                return found as T?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            }

            val buttonBuyAnualPro = findRequiredView<RelativeLayout>(R.id.buttonBuyAnualPro)
            val buttonBuyOncePro = findRequiredView<RelativeLayout>(R.id.buttonBuyOncePro)
            val buttonSemanalPro = findRequiredView<RelativeLayout>(R.id.buttonSemanalPro)
            val buyOnce = findRequiredView<TextView>(R.id.buyOnce)
            val buyWeekly = findRequiredView<TextView>(R.id.buyWeekly)
            // Views fetched without being kept are only checked for presence, so removing one of
            // these ids from the layout makes inflation fail.
            findRequiredView<ImageView>(R.id.check)
            findRequiredView<ImageView>(R.id.check1)
            findRequiredView<ImageView>(R.id.check13)
            findRequiredView<ImageView>(R.id.check14)
            findRequiredView<ImageView>(R.id.check2)
            findRequiredView<ImageView>(R.id.check3)
            findRequiredView<ImageView>(R.id.check4)
            findRequiredView<ImageView>(R.id.check6)
            val compraAnualOffRL = findRequiredView<RelativeLayout>(R.id.compraAnualOffRL)
            findRequiredView<TextView>(R.id.compraAnualTitle)
            findRequiredView<RelativeLayout>(R.id.compraBasicaRL)
            findRequiredView<TextView>(R.id.compraBasicaTitle)
            findRequiredView<RelativeLayout>(R.id.compraBuyOnceRL)
            val compraSemanalOffRL = findRequiredView<RelativeLayout>(R.id.compraSemanalOffRL)
            findRequiredView<RelativeLayout>(R.id.compraSemanalRL)
            findRequiredView<TextView>(R.id.compraSemanalTitle)
            val compraUnicaOffRL = findRequiredView<RelativeLayout>(R.id.compraUnicaOffRL)
            val compradoAnualIcon = findRequiredView<ImageView>(R.id.compradoAnualIcon)
            val compradoBuyOnceIcon = findRequiredView<ImageView>(R.id.compradoBuyOnceIcon)
            val compradoSemanalIcon = findRequiredView<ImageView>(R.id.compradoSemanalIcon)
            val imageView7 = findRequiredView<ImageView>(R.id.imageView7)
            findRequiredView<LinearLayout>(R.id.linearLayout2)
            findRequiredView<LinearLayout>(R.id.linearLayout3)
            findRequiredView<LinearLayout>(R.id.linearLayoutButtons)
            val monedaAnualPrice = findRequiredView<TextView>(R.id.monedaAnualPrice)
            val monedaBuyOncePrice = findRequiredView<TextView>(R.id.monedaBuyOncePrice)
            val monedaSemanalPrice = findRequiredView<TextView>(R.id.monedaSemanalPrice)
            val perYear = findRequiredView<TextView>(R.id.perYear)
            val priceAnualDecimalsTV = findRequiredView<TextView>(R.id.priceAnualDecimalsTV)
            findRequiredView<RelativeLayout>(R.id.priceAnualRL)
            val priceAnualTV = findRequiredView<TextView>(R.id.priceAnualTV)
            val priceBuyOnceDecimalsTV = findRequiredView<TextView>(R.id.priceBuyOnceDecimalsTV)
            findRequiredView<RelativeLayout>(R.id.priceBuyOnceRL)
            val priceBuyOnceTV = findRequiredView<TextView>(R.id.priceBuyOnceTV)
            val priceSemanalDecimalsTV = findRequiredView<TextView>(R.id.priceSemanalDecimalsTV)
            findRequiredView<RelativeLayout>(R.id.priceSemanalRL)
            val priceSemanalTV = findRequiredView<TextView>(R.id.priceSemanalTV)
            findRequiredView<TextView>(R.id.semanalOff)
            findRequiredView<TextView>(R.id.textView18)
            findRequiredView<TextView>(R.id.textView19)
            findRequiredView<TextView>(R.id.textView32)
            findRequiredView<TextView>(R.id.textView4)
            findRequiredView<TextView>(R.id.textView6)
            findRequiredView<TextView>(R.id.textView7)
            findRequiredView<TextView>(R.id.textView8)
            findRequiredView<TextView>(R.id.textView9)
            findRequiredView<TextView>(R.id.textViewOff1)
            findRequiredView<TextView>(R.id.textViewOff3)

            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout.
            return FragmentBillingBinding(
                view as ConstraintLayout,
                buttonBuyAnualPro, buttonBuyOncePro, buttonSemanalPro, buyOnce, buyWeekly,
                compraAnualOffRL, compraSemanalOffRL, compraUnicaOffRL,
                compradoAnualIcon, compradoBuyOnceIcon, compradoSemanalIcon,
                imageView7, monedaAnualPrice, monedaBuyOncePrice, monedaSemanalPrice, perYear,
                priceAnualDecimalsTV, priceAnualTV, priceBuyOnceDecimalsTV, priceBuyOnceTV,
                priceSemanalDecimalsTV, priceSemanalTV
            ).apply {
                // anual
                annualPrice = priceAnualTV
                annualDecimals = priceAnualDecimalsTV
                annualCurrency = monedaAnualPrice
                annualPeriod = perYear
                annualButton = buttonBuyAnualPro
                annualOwnedIcon = compradoAnualIcon
                annualOffLayout = compraAnualOffRL

                // semanal
                weeklyPrice = priceSemanalTV
                weeklyDecimals = priceSemanalDecimalsTV
                weeklyCurrency = monedaSemanalPrice
                weeklyLabel = buyWeekly
                weeklyButton = buttonSemanalPro
                weeklyOwnedIcon = compradoSemanalIcon
                weeklyOffLayout = compraSemanalOffRL

                // único
                oncePrice = priceBuyOnceTV
                onceDecimals = priceBuyOnceDecimalsTV
                onceCurrency = monedaBuyOncePrice
                onceLabel = buyOnce
                onceButton = buttonBuyOncePro
                onceOwnedIcon = compradoBuyOnceIcon
                onceOffLayout = compraUnicaOffRL

                // promo
                promoImage = imageView7
            }
        }

        findAllViews(view)

        // anual
        annualPrice.text = viewModel.prefs!!.getString("PriceAnualNumber", "29")
        // Until prices are saved under these keys the defaults are shown; for example, the annual
        // offer shows 29, 99 and US$ while PriceAnualNumber is absent. prefs!! throws if onCreate
        // did not run.
        annualDecimals.text = viewModel.prefs!!.getString("PriceAnualDecimals", "99")
        annualCurrency.text = viewModel.prefs!!.getString("PriceAnualCurrency", "US$")

        // semanal
        weeklyPrice.text = viewModel.prefs!!.getString("PriceNumber", "4")
        weeklyDecimals.text = viewModel.prefs!!.getString("PriceDecimals", "99")
        weeklyCurrency.text = viewModel.prefs!!.getString("PriceCurrency", "US$")

        // único
        oncePrice.text = viewModel.prefs!!.getString("PriceOnceNumber", "45")
        onceDecimals.text = viewModel.prefs!!.getString("PriceOnceDecimals", "99")
        onceCurrency.text = viewModel.prefs!!.getString("PriceOnceCurrency", "US$")

        // The stored license type and the three flags are checked independently, so an owned
        // product can be marked twice; a repeat call leaves the views unchanged and only rewrites
        // its flag. Only the annual offer goes through an expiry check, so an expired annual
        // license shows its price again, while the one-time and weekly offers are marked without
        // any date check.
        viewModel.prefs?.run {
            // Si ya compró alguno del once, anual o semanal se mostrará check verde
            val purchaseType = getString("purchaseLicenseType", null)
            when (purchaseType) {
                "chatgptpro_full" -> markBuyOnceOwned()
                "chatgpt_anual_suscription" -> checkAnnualExpiration()
                "chatgpt_semanal_suscription" -> {
                    Log.d("LOGMISFINANZAS", "entra por aca a seterae semanal")
                    markWeeklyOwned()
                }
            }

            // Reads the same preferences file by name, so these are the flags that the mark
            // methods write.
            if (safeContext()!!.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE).getBoolean(
                    "EsBuyOnce",
                    false
                )
            ) markBuyOnceOwned()
            if (safeContext()!!.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE).getBoolean(
                    "EsProSemanal",
                    false
                )
            ) markWeeklyOwned()
            if (safeContext()!!.getSharedPreferences("chatGPTPref", Context.MODE_PRIVATE).getBoolean(
                    "EsProAnual",
                    false
                )
            ) checkAnnualExpiration()
        }

        // The billing client is built with this context, so an unattached fragment fails here
        // instead of inside the client.
        val context = safeContext() ?: throw IllegalArgumentException("Please provide a valid Context.")

        billingClient = d_2(true, context, this)
        billingClient.e(BillingResponseListener(this))
        val displayMetrics = DisplayMetrics()

        // Width is in physical pixels of the default display: at 768 or fewer the annual and
        // weekly discount layouts and the promo image are dropped, while the one-time discount
        // layout stays.
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        if(width <= 768){
            annualOffLayout.visibility = View.GONE
            weeklyOffLayout.visibility = View.GONE
            promoImage.visibility = View.GONE
        }

        // Runs after the owned checks, so it only changes button visibility and does not affect
        // owned icons.
        when(variant){
            0 -> {
                weeklyButton.visibility = View.VISIBLE
                annualButton.visibility = View.VISIBLE
            }
            1 -> {
                weeklyButton.visibility = View.GONE
                annualButton.visibility = View.GONE
            }
        }

        return view
    }

    /**
     * Marks the annual offer owned when no expiry is stored or the stored date compares equal to
     * or later than currentDate from g_2.v(). With no stored date, markAnnualOwned then writes
     * one, so a later check has a real date to compare.
     */
    fun checkAnnualExpiration(){
        val arlineExpiresDate = LicensePrefs.getDate(viewModel.prefs, "purchaseDateExpiration", null)
        val currentDate = g_2.v()
        if (arlineExpiresDate == null || arlineExpiresDate.compareTo(currentDate) >= 0) {
            markAnnualOwned()
        }
    }

    /**
     * Writes EsBuyOnce so the next onCreateView marks this offer again whatever the license type
     * says. Price parts become INVISIBLE, keeping their layout space, while the discount layout
     * becomes GONE. Any click listener is dropped so the button no longer reacts, and the owned
     * icon is shown.
     */
    fun markBuyOnceOwned(){
        viewModel.prefs?.let {
            val editor = it.edit()
            editor.putBoolean("EsBuyOnce", true)
            editor.apply()
        }
        oncePrice.visibility = View.INVISIBLE
        onceDecimals.visibility = View.INVISIBLE
        onceCurrency.visibility = View.INVISIBLE
        onceLabel.visibility = View.INVISIBLE
        onceOffLayout.visibility = View.GONE
        onceButton.setOnClickListener(null)
        onceOwnedIcon.visibility = View.VISIBLE
        // License type and expiry are only filled in when none is stored, so an expiry written by
        // d for a real purchase is never overwritten here. The call g_2.f(100, date) uses the same
        // offset d uses for this product.
        val arlineExpiresDate = LicensePrefs.getDate(viewModel.prefs, "purchaseDateExpiration", null)
        if(arlineExpiresDate == null){
            val date = Calendar.getInstance().time
            LicensePrefs.setLicenseType(viewModel.prefs, "chatgptpro_full")
            LicensePrefs.setDate(viewModel.prefs, "purchaseDateExpiration", g_2.f(100, date))
        }
    }

    /**
     * Same steps as markBuyOnceOwned for the annual views, using the EsProAnual flag.
     */
    fun markAnnualOwned() {
        viewModel.prefs?.let {
            val editor = it.edit()
            editor.putBoolean("EsProAnual", true)
            editor.apply()
        }

        annualPrice.visibility = View.INVISIBLE
        annualDecimals.visibility = View.INVISIBLE
        annualCurrency.visibility = View.INVISIBLE
        annualPeriod.visibility = View.INVISIBLE
        annualOffLayout.visibility = View.GONE
        annualButton.setOnClickListener(null)
        annualOwnedIcon.visibility = View.VISIBLE

        // The default uses offset 1 with g_2.f, matching d for the annual ID. If any expiry is
        // already stored, even one from another product, the type and date stay as they are.
        val arlineExpiresDate = LicensePrefs.getDate(viewModel.prefs, "purchaseDateExpiration", null)
        if(arlineExpiresDate == null){
            val date = Calendar.getInstance().time
            LicensePrefs.setLicenseType(viewModel.prefs, "chatgpt_anual_suscription")
            LicensePrefs.setDate(viewModel.prefs, "purchaseDateExpiration", g_2.f(1, date))
        }
    }

    /**
     * Same steps for the weekly views, using the EsProSemanal flag.
     */
    fun markWeeklyOwned() {
        viewModel.prefs?.let {
            val editor = it.edit()
            editor.putBoolean("EsProSemanal", true)
            editor.apply()
        }

        weeklyPrice.visibility = View.INVISIBLE
        weeklyDecimals.visibility = View.INVISIBLE
        weeklyCurrency.visibility = View.INVISIBLE
        weeklyLabel.visibility = View.INVISIBLE
        weeklyOffLayout.visibility = View.GONE
        weeklyButton.setOnClickListener(null)
        weeklyOwnedIcon.visibility = View.VISIBLE

        // The default uses g_2.e with 7, the same call d makes for the weekly ID.
        val arlineExpiresDate = LicensePrefs.getDate(viewModel.prefs, "purchaseDateExpiration", null)
        if(arlineExpiresDate == null){
            val date = Calendar.getInstance().time
            LicensePrefs.setLicenseType(viewModel.prefs, "chatgpt_semanal_suscription")
            LicensePrefs.setDate(viewModel.prefs, "purchaseDateExpiration", g_2.e(7, date))
        }
    }

    /**
     * Returns a valid Context from any view fragment can be attached to.
     */
    @JvmName("getSafeContext")
    fun safeContext(): Context? {
        // Returns the first non-null of the fragment's context, its activity and its view's
        // context.
        when {
            context != null -> {
                return context
            }
            activity != null -> {
                return activity
            }
            view != null && view!!.context != null -> {
                return view!!.context
            }
            requireContext() != null -> {
                return requireContext()
            }
            requireActivity() != null -> {
                return requireActivity()
            }
            requireView().context != null -> {
                return requireView().context
            }
            else -> {
                return null
            }
        }
    }

    /**
     * For each purchase that is not pending and lists at least one product, takes the first
     * product ID and derives an expiry from g_2.v(): weekly uses g_2.e with 7, annual uses g_2.f
     * with 1, and the full product uses g_2.f with 100, while any other ID keeps the g_2.v() value
     * unchanged. It then stores the type and date and redraws the matching offer.
     */
    override fun d(billingResult: j_2, purchases: List<Purchase>?) {
        when (billingResult.a) {
            // purchases updated successfully
            0 -> if (purchases != null) {
                for (purchase in purchases) {
                    // purchase state 4 is a pending purchase
                    if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.a().size > 0) {
                        if (viewModel.prefs != null) {
                            val productId = purchase.a()[0] as String
                            var date = g_2.v()

                            when (productId) {
                                "chatgpt_semanal_suscription" -> date = g_2.e(7, date)
                                "chatgpt_anual_suscription" -> date = g_2.f(1, date)
                                "chatgptpro_full" -> date = g_2.f(100, date)
                            }

                            // The date is stored before the mark call below, so the mark method
                            // finds it and skips writing its own default.
                            LicensePrefs.setLicenseType(viewModel.prefs, productId)
                            LicensePrefs.setDate(viewModel.prefs, "purchaseDateExpiration", date)

                            when (productId) {
                                "chatgpt_semanal_suscription" -> markWeeklyOwned()
                                "chatgpt_anual_suscription" -> {
                                    markAnnualOwned()
                                    // Only annual purchases also record UltimaFechaCheckSuscrip,
                                    // set to the g_2.v() value.
                                    LicensePrefs.setDate(viewModel.prefs, "UltimaFechaCheckSuscrip", g_2.v())
                                }
                                "chatgptpro_full" -> markBuyOnceOwned()
                            }
                        }

                        // Acknowledgement runs even when prefs are null. A missing acknowledged
                        // field defaults to true, so such a purchase skips the acknowledge and
                        // goes straight to the sync.
                        val json = purchase.c
                        if (json.optInt("purchaseState", 1) != 4) {
                            if (!json.optBoolean("acknowledged", true)) {
                                // Acknowledge the purchase first, then sync the license
                                val token = json.optString("token", json.optString("purchaseToken"))
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                                // The token is taken from the token field, or purchaseToken when
                                // that is absent, and params hands it to the acknowledge call.
                                val params = b_2()
                                params.a = token
                                val client = billingClient
                                val ackResult: j_2
                                // These branches take a fixed result from z_2 without contacting
                                // the service; only a result whose a is 0 leads to a sync, so none
                                // of these failures syncs.
                                if (!client.a()) {
                                    ackResult = z_2.j
                                } else if (TextUtils.isEmpty(params.a)) {
                                    zzb.zzo("BillingClient", "Please provide a valid purchase token.")
                                    ackResult = z_2.g
                                } else if (!client.k) {
                                    ackResult = z_2.b
                                } else {
                                    // A non-null return from client.i means the acknowledge was
                                    // handed off, and per the comment on a its answer is synced
                                    // there; the loop moves to the next purchase. Otherwise
                                    // client.h() supplies the result here.
                                    if (client.i(w_2(client, params, this, 3), 30000L, e_2(this, 14), client.f()) != null) {
                                        continue
                                    }
                                    ackResult = client.h()
                                }
                                if (ackResult.a == 0) {
                                    syncLicenseToFirestore()
                                }
                            } else {
                                syncLicenseToFirestore()
                            }
                        }
                    }
                }
            }
            // item already owned
            7 -> {
                // Code 7 relies on selectedProductId from the view model rather than on purchases;
                // !! throws if nothing was selected, and the full product ID gets no branch here.
                if (viewModel.selectedProductId!!.compareTo("chatgpt_anual_suscription") == 0) {
                    Log.e("LOGMISFINANZAS", "item already owned 2. Set anual")
                    markAnnualOwned()
                } else {
                    if (viewModel.selectedProductId!!.compareTo("chatgpt_semanal_suscription") == 0) {
                        Log.e("LOGMISFINANZAS", "item already owned 3. Set semanal")
                        markWeeklyOwned()
                    }
                }
            }
        }
    }

    // Answer of the acknowledge started in d(): an acknowledged purchase is synced
    override fun a(billingResult: j_2) {
        if (billingResult.a == 0) syncLicenseToFirestore()
    }

    /**
     * Copies the stored expiry and license type to the users document keyed by fsUserId. Because
     * it uses update, a missing document makes the write fail instead of creating it. When the
     * user ID is empty or absent, it ends the billing connection instead.
     */
    fun syncLicenseToFirestore() {
        val userId = viewModel.prefs!!.getString("fsUserId", "")

        if (userId != null && userId.isNotEmpty()) {
            val licenseExpiresDate = LicensePrefs.getDate(viewModel.prefs, "purchaseDateExpiration", null)
            val licenseType = viewModel.prefs!!.getString("purchaseLicenseType", null)

            // Both callbacks wrap this fragment, so their results come back to this instance.
            val onSuccessListener = PurchaseQueryListener(this)
            val onFailureListener = BillingResponseListener(this)
            val dataBase = FirebaseFirestore.getInstance()
            val docRef = dataBase.collection("users").document(userId)
            val updates: MutableMap<String, Any?> = HashMap()
            // With no stored expiry this value is null, and the update writes null to the field.
            updates["licenseExpiresDate"] = licenseExpiresDate
            updates["licenseType"] = licenseType

            docRef.update(updates)
                .addOnSuccessListener(onSuccessListener)
                .addOnFailureListener(onFailureListener)
        } else {
            endBillingConnection()
        }
    }

    /**
     * Takes the billing client apart field by field, then stores showEresPro as true.
     */
    fun endBillingConnection() {
        val client = billingClient
        try {
            client.d.G()
            if (client.g != null) {
                val connection = client.g
                // The reset of c and b on connection happens while holding connection.a, so it
                // cannot interleave with other code that locks the same object.
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            // Unbinding needs both g and f set; afterwards g is cleared so a second call does not
            // unbind twice.
            if (client.g != null && client.f != null) {
                zzb.zzn("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.g)
                client.g = null
            }
            client.f = null
            val executor = client.r
            if (executor != null) {
                // shutdownNow stops the executor r, and clearing it afterwards keeps a repeat call
                // from touching it again.
                executor.shutdownNow()
                client.r = null
            }
        } catch (exception: Exception) {
            // Exceptions are only logged, so the preference write below always runs.
            zzb.zzp("BillingClient", "There was an exception while ending connection!", exception)
        } finally {
            // Runs whether or not teardown threw partway, so client.a always ends up as 3.
            client.a = 3
        }

        val editor = viewModel.prefs!!.edit()
        editor.putBoolean("showEresPro", true)
        editor.apply()
    }

    /**
     * Builds one product entry from skuDetails and launches the billing flow on the host activity.
     * The offer token first comes from the m field of skuDetails.a() when that is present, and is
     * then replaced by the first entry of g when one exists.
     */
    fun launchPurchaseFlow(
        skuDetails: p_2,
    ) {
        // Offer token of the first subscription offer
        val offerToken = (skuDetails.g?.get(0) as o_2?)?.a

        val params = p.a_2(9, null)
        params.k = skuDetails
        if (skuDetails.a() != null) {
            params.l = skuDetails.a()!!.m as String?
        }
        if (offerToken != null) params.l = offerToken
        // Both values are passed to zzm.zzc along with a message that each is required before the
        // entry is built.
        zzm.zzc(params.k as p_2?, "ProductDetails is required for constructing ProductDetailsParams.")
        zzm.zzc(params.l as String?, "offerToken is required for constructing ProductDetailsParams.")

        // The flow params hold this single-entry list, so each launch offers exactly one product.
        val productDetailsParamsList = com.google.common.collect.g_2.k(h2.g_2(params))

        val flowParamsBuilder = f_2()
        flowParamsBuilder.d = ArrayList(productDetailsParamsList)
        val billingFlowParams = flowParamsBuilder.b()

        // Launch the billing flow
        billingClient.b(this.activity, billingFlowParams)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
