/*
 * Shows the jokes of one category, or the saved favourites, in a list, and opens a detail screen
 * for the tapped entry, with a banner ad and an interstitial ad around it. onCreate applies the
 * saved theme, starts both ad requests and sets up the toolbar. It then reads the category key
 * from the intent and, for each key, sets the toolbar title, fills joke_item from DatabaseManager
 * and records the localized title in baslik. A list tap passes the position, the whole joke_item
 * list and baslik to JokeActivityDetail, after the interstitial closes if one is loaded, otherwise
 * at once. loadAd stores a loaded interstitial in interstitialAd, onResume requests a new one each
 * time, and onRestart rebuilds the favourites screen so it queries the database again.
 */
package com.ixretec.blagues;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixretec.blagues.adapter.ItemListBaseAdapter;
import com.ixretec.blagues.data.DatabaseManager;
import com.ixretec.blagues.model.Joke;
import com.ixretec.blagues.theme.CustomSharedPreferences;
import com.ixretec.blagues.theme.ThemeManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class JokeActivity extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. It stays null until loadAd's onAdLoaded callback fires, and
     * callbacks set it back to null after a failed load, a failed show or a dismissal. The list
     * click handler tests it to decide whether an ad is shown before the detail screen opens.
     */
    private InterstitialAd interstitialAd;
    /**
     * Backing list of the ListView. fillList or fillFavList replace it with a new list from the
     * database rather than appending to it. A tapped position is an index into this list because
     * the adapter is built from the same list object.
     */
    private ArrayList<Joke> joke_item = new ArrayList<>();
    private ImageButton goBookmark;
    private DatabaseManager db;
    private Joke joke;
    private TextView jokeTitle, jokeText;
    private int ID;
    private ListView listview;
    /**
     * Category key read from the intent extra "cat". It selects the switch case in onCreate and is
     * checked again in onRestart, where the value "fav" marks the favourites screen.
     */
    String cat = "";
    /**
     * Localized category title, sent to the detail screen under the extra "cat". Only the
     * table-backed cases in onCreate assign it; the "fav" case does not touch it.
     */
    String baslik;
    private AdView adView;
    /**
     * Layout container that receives the banner AdView, which is built in code rather than
     * declared in the layout.
     */
    private FrameLayout adContainerView;
    // ID de bloc d'annonces AdMob interstitiel.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style read from preferences is handed to ThemeManager before setContentView, the
        // point after which inflated views no longer pick up a theme change.
        CustomSharedPreferences sharedPreferences = new CustomSharedPreferences(this);
        int style = sharedPreferences.getStyle();
        ThemeManager.applyCustomTheme(this, style);
        setContentView(R.layout.activity_joke);
        // Initialise le SDK de la AdMob.
        MobileAds.initialize(this, initializationStatus -> {});

        // Charge l'annonce.
        loadAd();

        // The banner view is built in code and added to the container. Its unit ID is set before
        // loadBanner because the ads library needs the unit ID and the size before loadAd is
        // called.
        adContainerView = findViewById(R.id.adView_container);
        adView = new AdView(this);
        adContainerView.addView(adView);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        loadBanner();
        // setupToolbar must run before the switch, because getSupportActionBar() returns the
        // toolbar installed there and every case below calls setTitle on it.
        setupToolbar();
        // The list view is looked up before the switch because fillList and fillFavList set its
        // adapter.
        listview = findViewById(R.id.joke_list);
        // The database must exist before the switch reads from it. It is closed in onDestroy.
        db = new DatabaseManager(this);

        // The switch compares with String.equals, so keys are case- and accent-sensitive:
        // "Médecin" matches its case, but "Medecin" matches none. A key that matches no case
        // leaves the list without an adapter and leaves baslik unset.
        cat = getIntent().getExtras().getString("cat");
        switch (cat){
            // Each category case repeats the same three steps with its own string resource: it
            // sets the title, fills the list from the table named by the key, and keeps the title
            // in baslik for the detail screen. A new category needs a case here, a *_jokes string
            // and a matching table.
            case "Administration":
                getSupportActionBar().setTitle(getResources().getString(R.string.Administration_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Administration_jokes);
                break;
            case "Alcool":
                getSupportActionBar().setTitle(getResources().getString(R.string.Alcool_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Alcool_jokes);
                break;
            case "Animaux":
                getSupportActionBar().setTitle(getResources().getString(R.string.Animaux_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Animaux_jokes);
                break;
            case "Anniversaire":
                getSupportActionBar().setTitle(getResources().getString(R.string.Anniversaire_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Anniversaire_jokes);
                break;
            case "Argent":
                getSupportActionBar().setTitle(getResources().getString(R.string.Argent_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Argent_jokes);
                break;
            case "Assurances":
                getSupportActionBar().setTitle(getResources().getString(R.string.Assurances_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Assurances_jokes);
                break;
            case "Banquiers":
                getSupportActionBar().setTitle(getResources().getString(R.string.Banquiers_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Banquiers_jokes);
                break;
            case "Bellemere":
                getSupportActionBar().setTitle(getResources().getString(R.string.Bellemere_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Bellemere_jokes);
                break;
            case "Betisiers":
                getSupportActionBar().setTitle(getResources().getString(R.string.Betisiers_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Betisiers_jokes);
                break;
            case "Blagueensérie":
                getSupportActionBar().setTitle(getResources().getString(R.string.Blagueensérie_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Blagueensérie_jokes);
                break;
            case "Blagueslongues":
                getSupportActionBar().setTitle(getResources().getString(R.string.Blagueslongues_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Blagueslongues_jokes);
                break;
            case "Blaguesnulles":
                getSupportActionBar().setTitle(getResources().getString(R.string.Blaguesnulles_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Blaguesnulles_jokes);
                break;
            case "Blonde":
                getSupportActionBar().setTitle(getResources().getString(R.string.Blonde_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Blonde_jokes);
                break;
            case "Brune":
                getSupportActionBar().setTitle(getResources().getString(R.string.Brune_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Brune_jokes);
                break;
            case "Célébrités":
                getSupportActionBar().setTitle(getResources().getString(R.string.Célébrités_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Célébrités_jokes);
                break;
            case "Charades":
                getSupportActionBar().setTitle(getResources().getString(R.string.Charades_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Charades_jokes);
                break;
            case "Citation":
                getSupportActionBar().setTitle(getResources().getString(R.string.Citation_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Citation_jokes);
                break;
            case "Cochonne":
                getSupportActionBar().setTitle(getResources().getString(R.string.Cochonne_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Cochonne_jokes);
                break;
            case "Combles":
                getSupportActionBar().setTitle(getResources().getString(R.string.Combles_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Combles_jokes);
                break;
            case "Contesdefées":
                getSupportActionBar().setTitle(getResources().getString(R.string.Contesdefées_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Contesdefées_jokes);
                break;
            case "Contrepeteries":
                getSupportActionBar().setTitle(getResources().getString(R.string.Contrepeteries_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Contrepeteries_jokes);
                break;
            case "Couples":
                getSupportActionBar().setTitle(getResources().getString(R.string.Couples_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Couples_jokes);
                break;
            case "Courte":
                getSupportActionBar().setTitle(getResources().getString(R.string.Courte_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Courte_jokes);
                break;
            case "Devinettes":
                getSupportActionBar().setTitle(getResources().getString(R.string.Devinettes_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Devinettes_jokes);
                break;
            case "Ecole":
                getSupportActionBar().setTitle(getResources().getString(R.string.Ecole_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Ecole_jokes);
                break;
            case "Enfant":
                getSupportActionBar().setTitle(getResources().getString(R.string.Enfant_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Enfant_jokes);
                break;
            case "Femme":
                getSupportActionBar().setTitle(getResources().getString(R.string.Femme_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Femme_jokes);
                break;
            case "Fils":
                getSupportActionBar().setTitle(getResources().getString(R.string.Fils_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Fils_jokes);
                break;
            case "Fonctionnaires":
                getSupportActionBar().setTitle(getResources().getString(R.string.Fonctionnaires_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Fonctionnaires_jokes);
                break;
            case "Fou":
                getSupportActionBar().setTitle(getResources().getString(R.string.Fou_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Fou_jokes);
                break;
            case "Histoiresdrôles":
                getSupportActionBar().setTitle(getResources().getString(R.string.Histoiresdrôles_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Histoiresdrôles_jokes);
                break;
            case "Homme":
                getSupportActionBar().setTitle(getResources().getString(R.string.Homme_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Homme_jokes);
                break;
            case "HumourNoir":
                getSupportActionBar().setTitle(getResources().getString(R.string.HumourNoir_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.HumourNoir_jokes);
                break;
            case "Informatique":
                getSupportActionBar().setTitle(getResources().getString(R.string.Informatique_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Informatique_jokes);
                break;
            case "Intelligentes":
                getSupportActionBar().setTitle(getResources().getString(R.string.Intelligentes_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Intelligentes_jokes);
                break;
            case "Mariage":
                getSupportActionBar().setTitle(getResources().getString(R.string.Mariage_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Mariage_jokes);
                break;
            case "Médecin":
                getSupportActionBar().setTitle(getResources().getString(R.string.Médecin_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Médecin_jokes);
                break;
            case "MelonetMeleche":
                getSupportActionBar().setTitle(getResources().getString(R.string.MelonetMeleche_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.MelonetMeleche_jokes);
                break;
            case "Métiers":
                getSupportActionBar().setTitle(getResources().getString(R.string.Métiers_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Métiers_jokes);
                break;
            case "Militairespolice":
                getSupportActionBar().setTitle(getResources().getString(R.string.Militairespolice_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Militairespolice_jokes);
                break;
            case "MonsieurMadame":
                getSupportActionBar().setTitle(getResources().getString(R.string.MonsieurMadame_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.MonsieurMadame_jokes);
                break;
            case "Nationalités":
                getSupportActionBar().setTitle(getResources().getString(R.string.Nationalités_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Nationalités_jokes);
                break;
            case "Noel":
                getSupportActionBar().setTitle(getResources().getString(R.string.Noel_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Noel_jokes);
                break;
            case "Patrons":
                getSupportActionBar().setTitle(getResources().getString(R.string.Patrons_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Patrons_jokes);
                break;
            case "Pecheurchasseur":
                getSupportActionBar().setTitle(getResources().getString(R.string.Pecheurchasseur_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Pecheurchasseur_jokes);
                break;
            case "Population":
                getSupportActionBar().setTitle(getResources().getString(R.string.Population_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Population_jokes);
                break;
            case "Professeurs":
                getSupportActionBar().setTitle(getResources().getString(R.string.Professeurs_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Professeurs_jokes);
                break;
            case "Proverbes":
                getSupportActionBar().setTitle(getResources().getString(R.string.Proverbes_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Proverbes_jokes);
                break;
            case "Religion":
                getSupportActionBar().setTitle(getResources().getString(R.string.Religion_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Religion_jokes);
                break;
            case "Sexe":
                getSupportActionBar().setTitle(getResources().getString(R.string.Sexe_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Sexe_jokes);
                break;
            case "Sport":
                getSupportActionBar().setTitle(getResources().getString(R.string.Sport_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Sport_jokes);
                break;
            case "Tamere":
                getSupportActionBar().setTitle(getResources().getString(R.string.Tamere_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Tamere_jokes);
                break;
            case "Toto":
                getSupportActionBar().setTitle(getResources().getString(R.string.Toto_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Toto_jokes);
                break;
            case "Vannes":
                getSupportActionBar().setTitle(getResources().getString(R.string.Vannes_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Vannes_jokes);
                break;
            case "Vieux":
                getSupportActionBar().setTitle(getResources().getString(R.string.Vieux_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Vieux_jokes);
                break;
            case "Voitures":
                getSupportActionBar().setTitle(getResources().getString(R.string.Voitures_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Voitures_jokes);
                break;
            case "Vulgaires":
                getSupportActionBar().setTitle(getResources().getString(R.string.Vulgaires_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Vulgaires_jokes);
                break;
            case "Desutilisateurs":
                getSupportActionBar().setTitle(getResources().getString(R.string.Desutilisateurs_jokes));
                fillList(cat);
                baslik = getResources().getString(R.string.Desutilisateurs_jokes);
                break;
            // The favourites screen reads the favourite rows instead of a category table and shows
            // the favorite string as its title.
            case "fav":
                getSupportActionBar().setTitle(getResources().getString(R.string.favorite));
                fillFavList();
                // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so older devices
                // skip it. Newer ones get a left-to-right list here even under a right-to-left
                // locale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    listview.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
                break;
        }

        // position is the row index, which indexes joke_item because the adapter wraps that list.
        // All three branches build the same intent: "id" carries the position, "array" carries the
        // whole current list, and "cat" carries the localized title.
        listview.setOnItemClickListener((arg0, arg1, position, arg3) -> {

            // With an ad ready, the ad is shown first, and the detail screen opens only when the
            // ad is dismissed or fails to show. The callback set here replaces the one installed
            // in loadAd, so these two handlers run instead of those.
            if (interstitialAd != null) {
                interstitialAd.show(JokeActivity.this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent intent = new Intent(getApplicationContext(), JokeActivityDetail.class);
                        intent.putExtra("id",position);
                        intent.putExtra("array",joke_item);
                        intent.putExtra("cat",baslik);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Intent intent = new Intent(getApplicationContext(), JokeActivityDetail.class);
                        intent.putExtra("id",position);
                        intent.putExtra("array",joke_item);
                        intent.putExtra("cat",baslik);
                        startActivity(intent);
                        // Clearing the field makes later taps go straight to the detail screen
                        // until a later loadAd call stores a new ad.
                        interstitialAd = null;
                    }
                });
            } else if (interstitialAd == null) {
                // No ad is loaded, so the detail screen opens at once.
                Intent intent = new Intent(getApplicationContext(), JokeActivityDetail.class);
                intent.putExtra("id",position);
                intent.putExtra("array",joke_item);
                intent.putExtra("cat",baslik);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one interstitial for AD_UNIT_ID. The result arrives asynchronously, so a tap made
     * before onAdLoaded sees a null field and skips the ad. onCreate calls this, and so does every
     * onResume; each successful load overwrites the field with the newer ad.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        JokeActivity.this.interstitialAd = interstitialAd;
                        // These handlers clear the field after the ad closes or fails to open.
                        // They stay in effect until the click handler installs its own callback on
                        // the same ad.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Code to be executed when the interstitial ad is
                                // closed.
                                JokeActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Code to be executed when the interstitial ad failed
                                // to open.
                                JokeActivity.this.interstitialAd = null;
                            }

                            // Nothing needs to happen when the ad appears; the field is cleared
                            // only after the ad closes or fails.
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    // This callback has no parameter of that name, so interstitialAd here is the
                    // field. After a failed load the field is null, so taps open the detail screen
                    // directly.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

        /**
         * Computes the screen width in density-independent pixels, the unit the adaptive banner
         * call takes. For example, 1080 px at density 2.625 gives 1080 / 2.625 = 411.43, which the
         * int cast truncates to 411. The library then picks the banner height for that width in
         * the current orientation.
         */
        private AdSize getAdSize() {
        // Détermine la largeur de l'écran en pixels et la densité de l'écran.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Conversion en valeur de largeur de pixel d'annonce.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

        /**
         * Sets the adaptive size and starts the banner request. onCreate calls it once, after the
         * unit ID is set, because the library accepts size and unit ID only before the first load.
         */
        private void loadBanner() {
        // Créez une requête d'annonce.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Déclenche la requête d'annonce dans l'adView.
        AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * The category key is passed unchanged as the table name argument, so every key in the switch
     * must name a table that DatabaseManager can read. A new adapter is set each time, so the list
     * shows exactly the rows returned.
     */
    private void fillList(String DBTableName){
        joke_item = db.getAllRow(DBTableName);
        listview.setAdapter(new ItemListBaseAdapter(getApplicationContext(), joke_item));
    }

    /**
     * Same as fillList, but the rows come from the favourites query, and that list is what a tap
     * forwards to the detail screen.
     */
    private void fillFavList(){
        joke_item = db.getFavoritesRow();
        listview.setAdapter(new ItemListBaseAdapter(getApplicationContext(), joke_item));
    }

    /**
     * Installs the layout's toolbar as the action bar and shows the up arrow. Pressing the arrow
     * reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Up closes this screen and returns to whichever activity started it. Returning true reports
     * every item as consumed, whether a case handled it or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onRestart()
    {
        // finish followed by startActivity(getIntent()) replaces this instance with a new one that
        // carries the same "cat" extra. onCreate then runs again and fillFavList queries the
        // favourites afresh; category screens keep their current list.
        super.onRestart();
        // The favorites list is reloaded, since it may have changed meanwhile.
        switch (cat) {
            case "fav":
                finish();
                startActivity(getIntent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume(){
        // A new interstitial is requested on every resume, including the first one right after
        // onCreate. When the user returns from the detail screen, a newly loaded ad replaces
        // whatever the field held.
        loadAd();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the DatabaseManager opened in onCreate. Nothing may call fillList or fillFavList
        // after this point.
        db.close();
        super.onDestroy();
    }

}
