/*
 * Opens the account web page in a WebView with JavaScript enabled, logging in through query
 * parameters built from the user, password and device id that MapaFind puts in the launching
 * intent, and shows page-load progress in the title bar.
 */
package findmobile.packet.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import findmobile.packet.R;

public class WebActivity extends Activity {
	
	String user;
	String pass;
	String idDevice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.weblayout);
		
		Bundle b = getIntent().getExtras();

		// Rellenamos con los datos del logueo
		user = b.getString(MapaFind.EXTRA_USER);
		pass = b.getString(MapaFind.EXTRA_PASSWORD);
		idDevice = b.getString(MapaFind.EXTRA_ID_DEVICE);
		
		WebView myWebView = (WebView) findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		final Activity activity = this;
		
		// Mostramos el process bar arriba
		myWebView.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress){
				// WebChromeClient reports progress from 0 to 100, while the window progress bar
				// runs from 0 to 10000, so 50 becomes 5000.
				activity.setProgress(progress* 100);
			}
		});
		
		// Cargamos el enlace con el usuario, la contraseña y el id del dispositivo
		myWebView.setWebViewClient(new WebViewClient());
	    // The user and password are URL-encoded; idDevice is appended as it is.
	    String url = "" + getResources().getString(R.string.enlaceWeb) + "?user=" + Uri.encode(user) +"&pass=" + Uri.encode(pass) + "&deviceid=" + idDevice;
		myWebView.loadUrl(url);
	}

}
