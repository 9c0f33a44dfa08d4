/*
 * Main menu screen that applies the saved theme, sets up a navigation drawer on the toolbar and
 * registers one click listener for a long list of category buttons. Tapping a category starts
 * JokeActivity with the category name as the string extra "cat". Drawer items open favourites, the
 * about screen, a share chooser with a store link, or store pages, and the drawer is closed
 * afterwards. Back closes an open drawer first; otherwise it runs the default handling and moves
 * the task to the background. The only state shared between methods is the intent field, rebuilt
 * on each button click.
 */
package com.ixretec.blagues;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixretec.blagues.theme.CustomSharedPreferences;
import com.ixretec.blagues.theme.ThemeManager;
import com.google.android.material.navigation.NavigationView;

/**
 * The activity is its own handler for both drawer item selections and every category button, so
 * all navigation out of this screen passes through onClick or onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

	/**
	 * These button fields are read only in onCreate, to look the views up and attach the listener;
	 * onClick tells buttons apart by view id, not by field.
	 */
	private Button AdministrationButton;
	private Button AlcoolButton;
	private Button AnimauxButton;
	private Button AnniversaireButton;
	private Button ArgentButton;
	private Button AssurancesButton;
	private Button BanquiersButton;
	private Button BellemereButton;
	private Button BetisiersButton;
	private Button BlagueensérieButton;
	private Button BlagueslonguesButton;
	private Button BlaguesnullesButton;
	private Button BlondeButton;
	private Button BruneButton;
	private Button CharadesButton;
	private Button CitationButton;
	private Button CochonneButton;
	private Button ComblesButton;
	private Button ContesdeféesButton;
	private Button ContrepeteriesButton;
	private Button CouplesButton;
	private Button CourteButton;
	private Button CélébritésButton;
	private Button DesutilisateursButton;
	private Button DevinettesButton;
	private Button EcoleButton;
	private Button EnfantButton;
	private Button FemmeButton;
	private Button FilsButton;
	private Button FonctionnairesButton;
	private Button FouButton;
	private Button HistoiresdrôlesButton;
	private Button HommeButton;
	private Button HumourNoirButton;
	private Button InformatiqueButton;
	private Button IntelligentesButton;
	private Button MariageButton;
	private Button MelonetMelecheButton;
	private Button MilitairespoliceButton;
	private Button MonsieurMadameButton;
	private Button MédecinButton;
	private Button MétiersButton;
	private Button NationalitésButton;
	private Button NoelButton;
	private Button PatronsButton;
	private Button PecheurchasseurButton;
	private Button PopulationButton;
	private Button ProfesseursButton;
	private Button ProverbesButton;
	private Button ReligionButton;
	private Button SexeButton;
	private Button SportButton;
	private Button TamereButton;
	private Button TotoButton;
	private Button VannesButton;
	private Button VieuxButton;
	private Button VoituresButton;
	private Button VulgairesButton;

	/**
	 * Rebuilt on every button click in onClick; onNavigationItemSelected declares a local intent
	 * of the same name, which hides this field there.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The stored style is read and handed to ThemeManager before setContentView, so any theme
		// it sets is already in effect when the layout inflates; applying it after inflation would
		// leave the existing views styled by the previous theme.
		int style = new CustomSharedPreferences(this).getStyle();
		ThemeManager.applyCustomTheme(this, style);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// The toggle links the toolbar's navigation button to the drawer, and the two string
		// resources are its accessibility descriptions for the open and closed states.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		// Registering the toggle as a drawer listener lets its indicator follow the drawer as it
		// slides; syncState then matches the indicator to the drawer's current state, for example
		// after the activity is recreated.
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		// Each id must exist in activity_main; a missing one leaves its field null, and the
		// matching setOnClickListener call below then throws NullPointerException.
		AdministrationButton = findViewById(R.id.button_Administration);
		AlcoolButton = findViewById(R.id.button_Alcool);
		AnimauxButton = findViewById(R.id.button_Animaux);
		AnniversaireButton = findViewById(R.id.button_Anniversaire);
		ArgentButton = findViewById(R.id.button_Argent);
		AssurancesButton = findViewById(R.id.button_Assurances);
		BanquiersButton = findViewById(R.id.button_Banquiers);
		BellemereButton = findViewById(R.id.button_Bellemere);
		BetisiersButton = findViewById(R.id.button_Betisiers);
		BlagueensérieButton = findViewById(R.id.button_Blagueensérie);
		BlagueslonguesButton = findViewById(R.id.button_Blagueslongues);
		BlaguesnullesButton = findViewById(R.id.button_Blaguesnulles);
		BlondeButton = findViewById(R.id.button_Blonde);
		BruneButton = findViewById(R.id.button_Brune);
		CélébritésButton = findViewById(R.id.button_Célébrités);
		CharadesButton = findViewById(R.id.button_Charades);
		CitationButton = findViewById(R.id.button_Citation);
		CochonneButton = findViewById(R.id.button_Cochonne);
		ComblesButton = findViewById(R.id.button_Combles);
		ContesdeféesButton = findViewById(R.id.button_Contesdefées);
		ContrepeteriesButton = findViewById(R.id.button_Contrepeteries);
		CouplesButton = findViewById(R.id.button_Couples);
		CourteButton = findViewById(R.id.button_Courte);
		DevinettesButton = findViewById(R.id.button_Devinettes);
		EcoleButton = findViewById(R.id.button_Ecole);
		EnfantButton = findViewById(R.id.button_Enfant);
		FemmeButton = findViewById(R.id.button_Femme);
		FilsButton = findViewById(R.id.button_Fils);
		FonctionnairesButton = findViewById(R.id.button_Fonctionnaires);
		FouButton = findViewById(R.id.button_Fou);
		HistoiresdrôlesButton = findViewById(R.id.button_Histoiresdrôles);
		HommeButton = findViewById(R.id.button_Homme);
		HumourNoirButton = findViewById(R.id.button_HumourNoir);
		InformatiqueButton = findViewById(R.id.button_Informatique);
		IntelligentesButton = findViewById(R.id.button_Intelligentes);
		MariageButton = findViewById(R.id.button_Mariage);
		MédecinButton = findViewById(R.id.button_Médecin);
		MelonetMelecheButton = findViewById(R.id.button_MelonetMeleche);
		MétiersButton = findViewById(R.id.button_Métiers);
		MilitairespoliceButton = findViewById(R.id.button_Militairespolice);
		MonsieurMadameButton = findViewById(R.id.button_MonsieurMadame);
		NationalitésButton = findViewById(R.id.button_Nationalités);
		NoelButton = findViewById(R.id.button_Noel);
		PatronsButton = findViewById(R.id.button_Patrons);
		PecheurchasseurButton = findViewById(R.id.button_Pecheurchasseur);
		PopulationButton = findViewById(R.id.button_Population);
		ProfesseursButton = findViewById(R.id.button_Professeurs);
		ProverbesButton = findViewById(R.id.button_Proverbes);
		ReligionButton = findViewById(R.id.button_Religion);
		SexeButton = findViewById(R.id.button_Sexe);
		SportButton = findViewById(R.id.button_Sport);
		TamereButton = findViewById(R.id.button_Tamere);
		TotoButton = findViewById(R.id.button_Toto);
		VannesButton = findViewById(R.id.button_Vannes);
		VieuxButton = findViewById(R.id.button_Vieux);
		VoituresButton = findViewById(R.id.button_Voitures);
		VulgairesButton = findViewById(R.id.button_Vulgaires);
		DesutilisateursButton = findViewById(R.id.button_Desutilisateurs);



		// Every button gets this activity as its listener. Adding a category takes four edits that
		// must agree: the field, the lookup above, the registration here and a case in onClick.
		AdministrationButton.setOnClickListener(this);
		AlcoolButton.setOnClickListener(this);
		AnimauxButton.setOnClickListener(this);
		AnniversaireButton.setOnClickListener(this);
		ArgentButton.setOnClickListener(this);
		AssurancesButton.setOnClickListener(this);
		BanquiersButton.setOnClickListener(this);
		BellemereButton.setOnClickListener(this);
		BetisiersButton.setOnClickListener(this);
		BlagueensérieButton.setOnClickListener(this);
		BlagueslonguesButton.setOnClickListener(this);
		BlaguesnullesButton.setOnClickListener(this);
		BlondeButton.setOnClickListener(this);
		BruneButton.setOnClickListener(this);
		CélébritésButton.setOnClickListener(this);
		CharadesButton.setOnClickListener(this);
		CitationButton.setOnClickListener(this);
		CochonneButton.setOnClickListener(this);
		ComblesButton.setOnClickListener(this);
		ContesdeféesButton.setOnClickListener(this);
		ContrepeteriesButton.setOnClickListener(this);
		CouplesButton.setOnClickListener(this);
		CourteButton.setOnClickListener(this);
		DevinettesButton.setOnClickListener(this);
		EcoleButton.setOnClickListener(this);
		EnfantButton.setOnClickListener(this);
		FemmeButton.setOnClickListener(this);
		FilsButton.setOnClickListener(this);
		FonctionnairesButton.setOnClickListener(this);
		FouButton.setOnClickListener(this);
		HistoiresdrôlesButton.setOnClickListener(this);
		HommeButton.setOnClickListener(this);
		HumourNoirButton.setOnClickListener(this);
		InformatiqueButton.setOnClickListener(this);
		IntelligentesButton.setOnClickListener(this);
		MariageButton.setOnClickListener(this);
		MédecinButton.setOnClickListener(this);
		MelonetMelecheButton.setOnClickListener(this);
		MétiersButton.setOnClickListener(this);
		MilitairespoliceButton.setOnClickListener(this);
		MonsieurMadameButton.setOnClickListener(this);
		NationalitésButton.setOnClickListener(this);
		NoelButton.setOnClickListener(this);
		PatronsButton.setOnClickListener(this);
		PecheurchasseurButton.setOnClickListener(this);
		PopulationButton.setOnClickListener(this);
		ProfesseursButton.setOnClickListener(this);
		ProverbesButton.setOnClickListener(this);
		ReligionButton.setOnClickListener(this);
		SexeButton.setOnClickListener(this);
		SportButton.setOnClickListener(this);
		TamereButton.setOnClickListener(this);
		TotoButton.setOnClickListener(this);
		VannesButton.setOnClickListener(this);
		VieuxButton.setOnClickListener(this);
		VoituresButton.setOnClickListener(this);
		VulgairesButton.setOnClickListener(this);
		DesutilisateursButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A new intent on each click keeps the "cat" extra from an earlier tap out of the next
		// launch.
		intent = new Intent(getApplicationContext(), JokeActivity.class);

		// Maps the tapped view's id to the category string sent under the key "cat". The strings
		// follow the id suffixes, accents included: tapping button_Toto sends "Toto", and
		// button_Célébrités sends "Célébrités". With no default case, a view whose id matches no
		// case would still start JokeActivity, just without a "cat" extra.
		switch (v.getId()){
			case R.id.button_Administration:
				intent.putExtra("cat", "Administration");
				break;
			case R.id.button_Alcool:
				intent.putExtra("cat", "Alcool");
				break;
			case R.id.button_Animaux:
				intent.putExtra("cat", "Animaux");
				break;
			case R.id.button_Anniversaire:
				intent.putExtra("cat", "Anniversaire");
				break;
			case R.id.button_Argent:
				intent.putExtra("cat", "Argent");
				break;
			case R.id.button_Assurances:
				intent.putExtra("cat", "Assurances");
				break;
			case R.id.button_Banquiers:
				intent.putExtra("cat", "Banquiers");
				break;
			case R.id.button_Bellemere:
				intent.putExtra("cat", "Bellemere");
				break;
			case R.id.button_Betisiers:
				intent.putExtra("cat", "Betisiers");
				break;
			case R.id.button_Blagueensérie:
				intent.putExtra("cat", "Blagueensérie");
				break;
			case R.id.button_Blagueslongues:
				intent.putExtra("cat", "Blagueslongues");
				break;
			case R.id.button_Blaguesnulles:
				intent.putExtra("cat", "Blaguesnulles");
				break;
			case R.id.button_Blonde:
				intent.putExtra("cat", "Blonde");
				break;
			case R.id.button_Brune:
				intent.putExtra("cat", "Brune");
				break;
			case R.id.button_Célébrités:
				intent.putExtra("cat", "Célébrités");
				break;
			case R.id.button_Charades:
				intent.putExtra("cat", "Charades");
				break;
			case R.id.button_Citation:
				intent.putExtra("cat", "Citation");
				break;
			case R.id.button_Cochonne:
				intent.putExtra("cat", "Cochonne");
				break;
			case R.id.button_Combles:
				intent.putExtra("cat", "Combles");
				break;
			case R.id.button_Contesdefées:
				intent.putExtra("cat", "Contesdefées");
				break;
			case R.id.button_Contrepeteries:
				intent.putExtra("cat", "Contrepeteries");
				break;
			case R.id.button_Couples:
				intent.putExtra("cat", "Couples");
				break;
			case R.id.button_Courte:
				intent.putExtra("cat", "Courte");
				break;
			case R.id.button_Devinettes:
				intent.putExtra("cat", "Devinettes");
				break;
			case R.id.button_Ecole:
				intent.putExtra("cat", "Ecole");
				break;
			case R.id.button_Enfant:
				intent.putExtra("cat", "Enfant");
				break;
			case R.id.button_Femme:
				intent.putExtra("cat", "Femme");
				break;
			case R.id.button_Fils:
				intent.putExtra("cat", "Fils");
				break;
			case R.id.button_Fonctionnaires:
				intent.putExtra("cat", "Fonctionnaires");
				break;
			case R.id.button_Fou:
				intent.putExtra("cat", "Fou");
				break;
			case R.id.button_Histoiresdrôles:
				intent.putExtra("cat", "Histoiresdrôles");
				break;
			case R.id.button_Homme:
				intent.putExtra("cat", "Homme");
				break;
			case R.id.button_HumourNoir:
				intent.putExtra("cat", "HumourNoir");
				break;
			case R.id.button_Informatique:
				intent.putExtra("cat", "Informatique");
				break;
			case R.id.button_Intelligentes:
				intent.putExtra("cat", "Intelligentes");
				break;
			case R.id.button_Mariage:
				intent.putExtra("cat", "Mariage");
				break;
			case R.id.button_Médecin:
				intent.putExtra("cat", "Médecin");
				break;
			case R.id.button_MelonetMeleche:
				intent.putExtra("cat", "MelonetMeleche");
				break;
			case R.id.button_Métiers:
				intent.putExtra("cat", "Métiers");
				break;
			case R.id.button_Militairespolice:
				intent.putExtra("cat", "Militairespolice");
				break;
			case R.id.button_MonsieurMadame:
				intent.putExtra("cat", "MonsieurMadame");
				break;
			case R.id.button_Nationalités:
				intent.putExtra("cat", "Nationalités");
				break;
			case R.id.button_Noel:
				intent.putExtra("cat", "Noel");
				break;
			case R.id.button_Patrons:
				intent.putExtra("cat", "Patrons");
				break;
			case R.id.button_Pecheurchasseur:
				intent.putExtra("cat", "Pecheurchasseur");
				break;
			case R.id.button_Population:
				intent.putExtra("cat", "Population");
				break;
			case R.id.button_Professeurs:
				intent.putExtra("cat", "Professeurs");
				break;
			case R.id.button_Proverbes:
				intent.putExtra("cat", "Proverbes");
				break;
			case R.id.button_Religion:
				intent.putExtra("cat", "Religion");
				break;
			case R.id.button_Sexe:
				intent.putExtra("cat", "Sexe");
				break;
			case R.id.button_Sport:
				intent.putExtra("cat", "Sport");
				break;
			case R.id.button_Tamere:
				intent.putExtra("cat", "Tamere");
				break;
			case R.id.button_Toto:
				intent.putExtra("cat", "Toto");
				break;
			case R.id.button_Vannes:
				intent.putExtra("cat", "Vannes");
				break;
			case R.id.button_Vieux:
				intent.putExtra("cat", "Vieux");
				break;
			case R.id.button_Voitures:
				intent.putExtra("cat", "Voitures");
				break;
			case R.id.button_Vulgaires:
				intent.putExtra("cat", "Vulgaires");
				break;
			case R.id.button_Desutilisateurs:
				intent.putExtra("cat", "Desutilisateurs");
				break;
		}
		// This sits outside the switch, so it runs for every click whether or not a case matched.
		startActivity(intent);
	}

	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		// This bare view intent is the default. The rate and more branches only attach a store URI
		// to it, while the favourites, about and share branches replace it entirely.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Favourites reuse JokeActivity, set apart from a category list only by the "cat" value
		// "fav" instead of a category name.
		if (id == R.id.nav_fav) {
			intent = new Intent(getApplicationContext(), JokeActivity.class);
			intent.putExtra("cat", "fav");
		} else if (id == R.id.nav_about) {
			// The about screen needs no extras; the default view intent is replaced with an
			// explicit one.
			intent = new Intent(getApplicationContext(), AboutActivity.class);
		} else if (id == R.id.nav_share) {
			// Share sends plain text: the subject carries the app name from resources, and the
			// body is a store details link built from the running app's package name.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download the " + getResources().getString(R.string.app_name) + " Android App: ");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
			// The chooser lets the user pick the receiving app on each share rather than any saved
			// default; the chooser title is a literal string, not a resource.
			intent = Intent.createChooser(shareIntent, "Share Joke!");
		} else if (id == R.id.nav_rate) {
			// The market: scheme asks an installed store app for this package's details page. If
			// no app handles the URI, startActivity throws ActivityNotFoundException, which the
			// catch below absorbs.
			intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		} else if (id == R.id.nav_more) {
			// Opens a store search by publisher instead of this app's page, again on the default
			// view intent.
			intent.setData(Uri.parse("market://search?q=pub:Sample+Studio"));
		}
		// The catch is around every branch's intent, not just the store ones. When no activity can
		// handle an intent, the tap does nothing visible, but the drawer is still closed below.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No store app handles the market: URI, so nothing opens.
		}
		// The drawer is closed after every selection, including a failed launch, so the user comes
		// back to the menu with it shut.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		// Returning true tells NavigationView the selection was handled, so it shows the item as
		// selected.
		return true;
	}

	@Override
	public void onBackPressed() {
		// The drawer is looked up again here rather than stored in a field, so this method relies
		// only on the layout set in onCreate.
		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		// An open drawer takes the back press: it is closed and the screen stays.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			// With the drawer closed, the default back handling runs first, and then
			// moveTaskToBack(true) moves the whole task to the background.
			super.onBackPressed();
			moveTaskToBack(true);
		}
	}

	/**
	 * These lifecycle overrides only call through to the superclass; no state is saved, restored
	 * or released here.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}
}
