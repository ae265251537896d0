package com.fentavo.chatgpt.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.core.app.ActivityCompat

import ads.RewardContentCallback
import ads.RewardLoadCallback

import bindings.LayoutBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.fentavo.chatgpt.R
import com.fentavo.chatgpt.fragments.FragmentBilling
import com.fentavo.chatgpt.fragments.ui.home.HomeFragment

import androidx.viewbinding.ViewBindings

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.g_2

import app.settings.ConfigurationFragment
import app.navigation.ChatCallback

import license.LicensePrefs
import prompts.PromptPreferences

import viewmodels.ChatViewModel
import viewmodels.PubliViewModel
import viewmodels.ViewModelResolver

import app.ui.dialog.GroupEditListener
import app.ui.dialog.ShowAdsListener
import listeners.LogoutClickListener

import com.google.android.play.core.review.ReviewManagerFactory

class ActivityMainChat : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, ShowAdsListener,
    GroupEditListener, h2.s {
    var rewardedAd: RewardedAd? = null
    var showAdWhenLoaded = false
    lateinit var binding: LayoutBinding
    lateinit var chatViewModel : ChatViewModel

    fun showFragment(fragment: Fragment, fragmentTag: String, addToBackStack: Boolean) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        // HomeFragment never goes through the back-stack branches. It is never added twice, and
        // addToBackStack(null) is never called for it.
        if (fragment is HomeFragment) {
            if (fragment.isAdded) {
                //homeFragment de ninguna forma debe volver a agregarse
                return
            }

            // Borrar las vistas del contenedor y, si se pide, el backstack
            val container = findViewById<FrameLayout>(R.id.nav_host_fragment_content_main_chat)
            // Views are cleared from the container before the transaction, so stale views are gone
            // even before commit() runs.
            container.removeAllViews()

            if (addToBackStack == true){
                clearBackStack(fragmentManager, fragmentTag)
            }

            fragmentTransaction.replace(R.id.nav_host_fragment_content_main_chat, fragment, fragmentTag)

        } else  {
            if (addToBackStack) {

                    clearBackStack(fragmentManager, fragmentTag)
                    Log.d("LOGMISFINANZAS", "Se vacio y todo se agrego: " + fragmentTag)
                    fragmentTransaction.add(R.id.nav_host_fragment_content_main_chat, fragment, fragmentTag)
                    fragmentTransaction.addToBackStack(null)


            } else {
                //comprobar si agrego o reemplazó
                val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
                // When a fragment with this tag exists, that existing instance is used and the
                // fragment passed in is dropped.
                if (existingFragment != null) {
                    //se reemplaza
                    Log.d("LOGMISFINANZAS", "Fragment replaced: " + fragmentTag)
                    fragmentTransaction.replace(R.id.nav_host_fragment_content_main_chat, existingFragment, fragmentTag)
                } else {
                    //se agrega
                    Log.d("LOGMISFINANZAS", "Fragment added: " + fragmentTag)
                    fragmentTransaction.add(R.id.nav_host_fragment_content_main_chat, fragment, fragmentTag)
                    fragmentTransaction.addToBackStack(null)
                }
            }
        }
        // Every branch ends in this single commit() call. The early return for an added HomeFragment is
        // the only path that skips it.
        fragmentTransaction.commit()
    }
    private fun clearBackStack(fragmentManager: FragmentManager, fragmentTag: String) {
        Log.d("LOGMISFINANZAS", "Se vacio todo y se agrego : " + fragmentTag)
        // El total del backstack se vuelve a leer en cada vuelta
        var i = 0
        while (i < fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
            i++
        }
    }
    fun showRewardedAd(){

        // With no loaded ad, the ad is shown once it has loaded (RewardLoadCallback).
        if (rewardedAd != null) {

            //obtener fecha guardada
            val prefsp:SharedPreferences = getSharedPreferences("chatGPTPref", MODE_PRIVATE)
            val lastDateAdShown  = LicensePrefs.readDate(prefsp, "lastDateAdShown", g_2.j(2000))
            // Obtener la fecha actual
            val dateNow = Calendar.getInstance().time
            // Calcular la diferencia en minutos
            val difOfMinut = (dateNow.time - lastDateAdShown!!.time) / 60000
            println("Diferencia en minutos: $difOfMinut")
            //Show en log
            Log.d("LOGMISFINANZAS", "La fecha guardada es>" + SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(lastDateAdShown))
            Log.d("LOGMISFINANZAS", "La fecha actual es>" + Calendar.getInstance().time)
            Log.d("LOGMISFINANZAS", "La Dif es " + difOfMinut)

            val minutesMinToShow : Long = 5

            if (difOfMinut > minutesMinToShow) {

                // The content callback is set before show() so it is in place when the ad goes
                // full screen.
                rewardedAd?.fullScreenContentCallback = RewardContentCallback(this@ActivityMainChat)

                rewardedAd?.show(this@ActivityMainChat,
                    ChatCallback(this@ActivityMainChat, 10)
                )
            } else {
                // The message is formatted with the same 5-minute minimum used in the check above.
                Toast.makeText(
                    this,
                    String.format(resources.getString(R.string.ShowAdsDialogWait), minutesMinToShow.toInt()),
                    Toast.LENGTH_SHORT
                ).show()
            }

        } else {
            Log.d("LOGMISFINANZAS", "The rewarded ad wasn't ready yet.")
            showAdWhenLoaded = true
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        //Binding
        val rootView = layoutInflater.inflate(R.layout.activity_main_chat, null, false)
        val appBarView: View = ViewBindings.findChildViewById(rootView, R.id.app_bar_main_chat)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.app_bar_main_chat))
        // A missing toolbar throws with the resource name so the broken layout is identifiable.
        val toolbar = ViewBindings.findChildViewById(appBarView, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar))
        val appBar = k3.k_2(appBarView as CoordinatorLayout, toolbar, 21)
        val drawerLayout = rootView as DrawerLayout
        val navView = ViewBindings.findChildViewById(rootView, R.id.nav_view) as NavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.nav_view))
        navView.setNavigationItemSelectedListener(this)
        binding = LayoutBinding(drawerLayout, appBar, drawerLayout, navView, 10)
        setContentView(binding.root as DrawerLayout)
        setSupportActionBar((binding.appBar as k3.k_2).l as Toolbar)

        //Setting visualization
        supportActionBar!!.show()


        //Cargar Premio Reward ADS
        loadRewardedAd()

        // Define ViewModel
        chatViewModel = ViewModelResolver(this)[ChatViewModel::class.java]


        //Activar chequeo de la suscripcion revisando si debe o no estar activado
        val pref = getSharedPreferences("chatGPTPref", MODE_PRIVATE)

        val buyOnce: Boolean = pref.getBoolean("EsBuyOnce", false)
        var mayActiveCheckSusc: Boolean

        // A one-time purchase ("EsBuyOnce") never triggers the subscription check.
        if (buyOnce)
            mayActiveCheckSusc = false
        else {

            val dateNow: Date = g_2.v()

            val purchaseDateExpiration: Date? =  LicensePrefs.readDate(pref, "purchaseDateExpiration", null)
            val ultimaFechaChekeada: Date? = LicensePrefs.readDate(pref,"UltimaFechaCheckSuscrip", g_2.v())

            // Membresia vigente y el anio del ultimo chequeo no es anterior al actual
            if (purchaseDateExpiration != null && purchaseDateExpiration > dateNow
                && g_2.w(ultimaFechaChekeada) >= g_2.w(dateNow)) {
                if (g_2.w(ultimaFechaChekeada)
                    !=
                    g_2.w(dateNow)) {
                    //Los anios son diferentes, no hace falta contar meses
                    mayActiveCheckSusc = false

                } else {
                    val dateUltimaFechaChequeada = Calendar.getInstance()
                    dateUltimaFechaChequeada.time = ultimaFechaChekeada

                    val dateActualcal = Calendar.getInstance()
                    dateActualcal.time = dateNow

                    //si son del mismo anio se comparan meses
                    mayActiveCheckSusc = if (dateUltimaFechaChequeada[Calendar.MONTH] < dateActualcal[Calendar.MONTH])
                        true
                    else  //la fecha de ultima chequeada es mayor o la misma
                        false
                }
            } else //ya no esta vigente la membresia o ya paso el anio del ultimo chequeo
                mayActiveCheckSusc = true
        }

        // Short-circuit order means canCheckSubscription is only consulted once both earlier
        // conditions hold.
        if ((mayActiveCheckSusc &&
                    LicensePrefs.isPremium(this))
            &&
            LicensePrefs.canCheckSubscription(this))
        {
            Log.d("LOGMISFINANZAS", "checkc is active")
            val billingClient = h2.d_2(true, this@ActivityMainChat,this)

            // Establish connection to billing client
            billingClient.e(k3.k_2(18, this, billingClient))
        }


        // Set Header
        val viewHeader =
            (binding.navView as NavigationView).getHeaderView(0)
        val imageview = viewHeader.findViewById<ImageView>(R.id.imageView)
        val loginTextView = viewHeader.findViewById<TextView>(R.id.loginTV)
        val nameUserTextView = viewHeader.findViewById<TextView>(R.id.nameUserTV)
        val mailUserTextView = viewHeader.findViewById<TextView>(R.id.mailUserTV)

        //obtener usuario actual
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            nameUserTextView.text = user.displayName
            mailUserTextView.text = user.email

            // Texto "Logout" en la cabecera del drawer
            loginTextView.setText(R.string.UserLogout)

            //Acion when click on textview Logout
            loginTextView.setOnClickListener(LogoutClickListener(this, 4))

            // Home is the first screen shown to a signed-in user
            showFragment(HomeFragment(), "HomeFragment", false)
        } else {
            val arrancoActivity = Intent(this@ActivityMainChat, ActivityStart::class.java)
            startActivity(arrancoActivity)
            finish()
            return
        }

        PromptPreferences.init(pref)

        val publiViewModel: PubliViewModel = ViewModelProvider(this@ActivityMainChat)[PubliViewModel::class.java]

        //PARA DECIDIR SI MUESTRA O NO EL PUBLI

        // RunCount
        val prefsLastAction = getSharedPreferences("chatGPTPref", MODE_PRIVATE)
        val ed = prefsLastAction.edit()
        // RunCount wraps modulo 100, so the stored value stays in 0..99; a stored 99 is written
        // back as 0. apply() updates the in-memory preferences at once, so the read below already
        // sees the new value.
        ed.putInt("RunCount", (prefsLastAction.getInt("RunCount", 0) + 1) % 100)
        ed.apply()

        val RunCount = prefsLastAction.getInt("RunCount", 0)

        // Cada 5 ejecuciones muestra la compra, cada 6 la publi
        if (!LicensePrefs.isPremium(this@ActivityMainChat)) {
            // The test for 5 runs first, so counts divisible by both (0, 30, 60, 90) show billing
            // and never the rewarded ad. The 6 branch fires on 6, 12, 18, 24, 36 and so on. Both
            // branches return, which also skips the review request further down.
            if (RunCount % 5 == 0) {
                val billingFragment = FragmentBilling()
                showFragment(
                    billingFragment,
                    "FragmentBilling", true
                )
                return
            } else if (RunCount % 6 == 0) {
                showRewardedAd()
                return
            }
        }


        // Attempt to show Rating App
        val context: Context = this.applicationContext ?: this
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) manager.launchReviewFlow(this, request.result)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        if (id == R.id.action_settings) {
            showFragment(ConfigurationFragment(), "ConfigurationFragment", false)
        }
        // The market: scheme is tried first. If no activity handles it, the https store page is
        // opened instead. Both cases still fall through to super.
        if (id == R.id.action_share) {
            try {
                this.startActivity(
                    LicensePrefs
                        .storeIntent(this, "market://details")
                )
            } catch (e: ActivityNotFoundException) {
                this.startActivity(
                    LicensePrefs
                        .storeIntent(this, "https://play.google.com/store/apps/details")
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val view: View
        // On SDK 28 and up the view lookup goes through requireViewById. Below that, a missing view
        // throws IllegalArgumentException with this message.
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityCompat.requireViewById<View>(this, R.id.nav_host_fragment_content_main_chat)
        } else {
            view = findViewById(R.id.nav_host_fragment_content_main_chat)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        // No NavController is set on the container: up pops the fragment back stack, else goes to the parent
        return supportFragmentManager.popBackStackImmediate() || super.onSupportNavigateUp()
    }


    fun loadRewardedAd() {

        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            this, getString(R.string.rewarded_ad_unit_id_main), AdRequest.Builder().build(),
            RewardLoadCallback(this)
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("LOGMISFINANZAS", "vuelvo de la actividad.")
        // Only requestCode 1 with RESULT_OK is singled out, and it only logs.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Log.d("LOGMISFINANZAS", "vuelvo de la actividad.")
            }
        }
    }


    override fun onBackPressed() {
        val fm = supportFragmentManager
        // super.onBackPressed() runs only when the back stack is empty.
        if (fm.backStackEntryCount > 0) {
            Log.d("LOGMISFINANZAS", "popping backstack")
            fm.popBackStack()
        } else {
            Log.d("LOGMISFINANZAS", "nothing on backstack, calling super")
            super.onBackPressed()
        }
    }

    // A drawer item: ChatCallback.h shows its screen and closes the drawer
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return ChatCallback(this, 0).onMenuItemSelected((binding.navView as NavigationView).menu as MenuBuilder, item)
    }

    override fun d(billingResult: h2.j_2, purchases: MutableList<com.android.billingclient.api.Purchase>?) {

    }

    companion object {
        const val ZERO: Int = 0
    }
}
