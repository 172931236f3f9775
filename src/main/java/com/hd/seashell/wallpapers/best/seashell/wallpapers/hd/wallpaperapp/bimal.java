/*
 * Shows a gallery of bundled images with a full-size preview, and lets the user set the selected
 * image as wallpaper, save it under Downloads or share it through a FileProvider URI. onCreate
 * decodes a bundled raw file into key/value pairs in the "median" preferences, reads dozens of
 * strings from them, and builds the gallery. It then settles on a JSON config cached under "image"
 * by comparing its version with a version node in Firebase Realtime Database, refetching or
 * pushing a default when needed. applyConfig, showGalleryAd, onResume and ImageAdapter.getView
 * re-read that cached config and call arabic only while counters and preference flags allow it.
 * Nearly all state passes through the shared preferences, and each write is applied before the
 * next step reads it back.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Each gallery selection starts a background decode for the preview, and the three buttons built
 * in setUpGallery route through onClick.
 */
public class bimal extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener{
    /**
     * Version of the config cached under "image", read from "swami". It becomes defaultVersion
     * when onCreate finds nothing usable, and it decides whether the cache is applied or
     * refetched.
     */
    Long localVersion;
    pleased cachedNode;
    /**
     * Counts gallery rows built by getView since the last trigger, so it is reset here, in
     * setUpGallery and after each trigger.
     */
    int viewCount=0;
    /**
     * Receives the decoded full-size image from the remember task.
     */
    private ImageView preview;
    /**
     * The bitmap currently shown in preview. onPostExecute recycles it before replacing it.
     */
    private Bitmap previewBitmap;
    /**
     * The decode in flight, or null once onPostExecute has finished. onItemSelected and onDestroy
     * cancel it only while it is unfinished.
     */
    private remember decodeTask;
    /**
     * Resource ids for the gallery rows. Its size is the adapter count.
     */
    private ArrayList<Integer> thumbIds;
    /**
     * Resource ids of the full images that share the gallery position of thumbIds. The preview,
     * wallpaper and share use them.
     */
    private ArrayList<Integer> imageIds;
    private Gallery gallery;
    String lawsuit;
    String tenacious,trivial,nodePrefix;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String ordinary,shareTitle,defeated;
    /**
     * permissionRequestCode is not assigned in this class, so requests carry 0, and
     * onRequestPermissionsResult does not look at the code.
     */
    int permissionRequestCode,pendingAction;
    Long remoteVersion;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    pleased fetchedNode;
    /**
     * Version given to any default config built here, parsed from "probation" with the "nato"
     * value as fallback.
     */
    long defaultVersion;
    /**
     * Upper bound of every random roll in onCreate. It must be positive, or nextInt throws.
     */
    int rollRange;
    String dawn,calc,casinos,launchAdName,galleryAdName,threaded,webshots,bhagaditya,soviet,reversed;
    eyewear mLocalConfig;
    /**
     * Number of triggers fired from getView. While it is 0 the washable threshold applies, and
     * after that hughes applies.
     */
    long galleryAdCount;
    /**
     * One roll per launch, from 1 to rollRange. applyConfig compares it with the config's classics
     * value.
     */
    long launchRoll;
    /**
     * Last parsed config. applyConfig, showGalleryAd and getView each overwrite it before use.
     */
    eyewear config;
    /**
     * enfield is not assigned anywhere in this class, so it stays false and every selection starts
     * a decode.
     */
    boolean freshman,enfield,remoteAnswered;
    /**
     * Counts onResume calls since this instance was created.
     */
    long resumeCount;
    /**
     * Name of the last saved image. openSaveMessage builds its message from it.
     */
    String savedName;
    /**
     * Resource type passed to getIdentifier when names are turned into ids.
     */
    String resourceType ;
    String rhythm,allows,airfare,revision,recognise;
    String shareFolder,candid,homeland,grinding,trio,equation,amplifier,empty,gazette,broke,coaster,advances,raider;
    long turbulence;
  /**
   * Order matters here: bundled pairs, preference reads, per-launch counters, gallery setup,
   * cached config, then the remote version check that may lead to applyConfig.
   */
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      resumeCount=0;
      galleryAdCount=0;
        // Every value below comes from the "median" preferences, which loadBundledConfig fills
        // first.
        prefs= getSharedPreferences("median", Context.MODE_PRIVATE); editor= prefs.edit();
     // The reads below depend on the pairs this writes. If the raw file cannot be read, they fall
     // back to empty.
     loadBundledConfig();
      empty="";

      // The "nato" value is the fallback for the numeric reads further down. If it and "probation"
      // are both missing, parseLong("") throws and onCreate fails.
      amplifier=prefs.getString("nato", empty);
      gazette=prefs.getString("scientists", empty);
      ordinary=prefs.getString("aussie", empty);
      dawn=prefs.getString("flock", empty);
      calc=prefs.getString("drops", empty);
      casinos=prefs.getString("username", empty);
      launchAdName=prefs.getString("unfamiliar", empty);
      galleryAdName=prefs.getString("programmer", empty);
      reversed =prefs.getString("ramsey", empty);
      soviet=prefs.getString("twiki", empty);
      bhagaditya=prefs.getString("siddharth", empty);
      lawsuit =prefs.getString("specially", empty);
      tenacious =prefs.getString("awareness", empty);
      trivial =prefs.getString("immortal", empty);
      nodePrefix =prefs.getString("vedmohan", empty);
      rhythm =prefs.getString("judd", empty);
      allows =prefs.getString("butler", empty);
      airfare =prefs.getString("green", empty);
      revision =prefs.getString("origin", empty);
      recognise =prefs.getString("albert", empty);
      webshots =prefs.getString("purchased", empty);
      shareFolder=prefs.getString("thehun", empty);
      candid =prefs.getString("tissue", empty);
      homeland =prefs.getString("historian", empty);
      grinding =prefs.getString("advised", empty);
      trio=prefs.getString("vale", empty);
      equation =prefs.getString("cigar", empty);

      threaded =prefs.getString("layup", empty);
      broke=prefs.getString("marlboro", empty);
      coaster=prefs.getString("sweeney", empty);
      advances=prefs.getString("notify", empty);
      raider=prefs.getString("turtle", empty);
      resourceType =prefs.getString("http", empty);
      shareTitle=prefs.getString("trademarks",empty);
      defaultVersion=Long.parseLong(prefs.getString("probation",amplifier));
      turbulence=Long.parseLong(prefs.getString("parser",amplifier));

      // This reads the same string as defaultVersion. Values outside the int range throw here even
      // though parseLong accepted them.
      rollRange=Integer.parseInt(prefs.getString("probation",amplifier));

        viewCount=0;
         arabic.loadSettings(this);

      // nextInt needs rollRange > 0, and the +1 makes the range 1..rollRange. For example,
      // rollRange = 100 gives 1 to 100.
      launchRoll=new Random().nextInt(rollRange)+1;

      // Per-launch reset. "belarus" counts launches in total, while "call", "networked" and
      // "jaidhara" start again from 0. "brewery" gets casinos, which onResume compares with
      // ordinary.
      editor= prefs.edit();
      editor.putString("brewery", casinos);
      editor.putLong("belarus", prefs.getLong("belarus", 0)+1);
      editor.putLong("call", 0); editor.putLong("networked", 0);
      editor.putLong("jaidhara", 0);
      // Each "kettle" key gets its own independent roll in the range 1 to rollRange.
      editor.putLong("kettle"+dawn, new Random().nextInt(rollRange)+1);
      editor.putLong("kettle"+calc, new Random().nextInt(rollRange)+1);

      editor.putLong("kettle" + launchAdName, new Random().nextInt(rollRange)+1);

      editor.putLong("kettle" + galleryAdName, new Random().nextInt(rollRange)+1);

      editor.putLong("kettle" + soviet, new Random().nextInt(rollRange)+1);


      editor.putLong("kettle"+bhagaditya, new Random().nextInt(rollRange)+1);

      editor.putLong("kettle" + tenacious, new Random().nextInt(rollRange)+1);

      editor.putLong("kettle" + trivial, new Random().nextInt(rollRange)+1);
      // "powell" starts each launch as true and "occupation" as false. applyConfig may flip either
      // one once the config is known.
      editor.putBoolean("powell", true);
      editor.putBoolean("occupation", false);
      editor.putString("numeric", prefs.getString("sisters", empty));
      editor.apply();
      prefs= getSharedPreferences("median", Context.MODE_PRIVATE);
      // This runs after the preference reads because addWallpaperIds reads resourceType.
      setUpGallery();
      Gson gson = new Gson();
      String json = prefs.getString("image",empty);

      // Rebuilds the cached config and its version from "image" and "swami". Gson throws on
      // malformed JSON here.
      cachedNode=new pleased();
      localVersion=0L;
      if(!json.equals(empty)) {
          eyewear cachedConfig = gson.fromJson(json, eyewear.class);
          cachedNode.including=cachedConfig;
          localVersion=prefs.getLong("swami",0);
          cachedNode.titans=localVersion;
      }

      // localVersion stays 0 when nothing was cached or "swami" was 0. cacheDefaultConfig then
      // caches a default config versioned as defaultVersion.
      if(localVersion==0)
      {
          cacheDefaultConfig();
          localVersion=defaultVersion;
      }

      // Each path below without a remote answer (offline, no Play services, or an exception)
      // applies the cache under the same version rule as onCancelled.
      if(isOnline()) {
          try {
              if (isPlayServicesAvailable(this)) {

                  remoteVersion=null;
                  // The reference path is nodePrefix followed by the "paralegal" value.
                  // pushDefaultConfig and fetchConfig build the same path, so all three use one
                  // node.
                  database=FirebaseDatabase.getInstance();
                   versionRef=database.getReference(nodePrefix+prefs.getString("paralegal", empty)).child("titans");
                  remoteAnswered=false;
                  // Fires once. remoteAnswered records that a result or error came back.
                  database.getReference(nodePrefix+prefs.getString("paralegal", empty)).child("titans").addListenerForSingleValueEvent(new ValueEventListener() {
                      @Override
                      public void onDataChange(DataSnapshot dataSnapshot) {
                          remoteAnswered=true;
                          remoteVersion=dataSnapshot.getValue(Long.class);
                          if(remoteVersion==null) {
                              // The remote node is missing, so a default config versioned as
                              // defaultVersion is pushed. Comparison then continues with
                              // defaultVersion as the remote version.
                              pushDefaultConfig();
                              remoteVersion=defaultVersion;
                          }
                          // A matching version, or 999 with a local version of at least
                          // defaultVersion, keeps the cached config. Anything else refetches it
                          // through fetchConfig.
                          if(remoteVersion.equals(localVersion)) {
                              applyConfig();
                          }
                          else if(remoteVersion==999&&localVersion>=defaultVersion) {
                              applyConfig();
                          }
                          else {
                              fetchConfig();
                          }



                      }

                      @Override
                      public void onCancelled(DatabaseError databaseError) {
                          remoteAnswered=true;
                          // Error text is shown only when an earlier applyConfig in this process
                          // set "occupation", because onCreate reset it to false.
                          if(getSharedPreferences("median", Context.MODE_PRIVATE).getBoolean("occupation", false)) {
                              Toast.makeText(bimal.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                          }
                          // Without a remote answer, the cached config is used only if its version
                          // is at least defaultVersion. The same rule applies in the fallbacks
                          // below.
                          if(localVersion>=defaultVersion)
                          applyConfig();

                      }
                  });

              }

              else {
                  if(getSharedPreferences("median", Context.MODE_PRIVATE).getBoolean("occupation", false)) {
                      Toast.makeText(bimal.this,"cohen", Toast.LENGTH_LONG).show();
                  }
                  if(localVersion>=defaultVersion)
                  applyConfig();

              }
          } catch (Exception e2) {
              if(getSharedPreferences("median", Context.MODE_PRIVATE).getBoolean("occupation", false)) {
                  Toast.makeText(bimal.this, e2.getMessage(), Toast.LENGTH_LONG).show();
              }
              if(localVersion>=defaultVersion)
              applyConfig();
          }
      }
      else{
          if(localVersion>=defaultVersion)
          applyConfig();
      }


    }
    /**
     * onRequestPermissionsResult checks only grantResults[0], which answers the first
     * write-storage entry in this array.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE },permissionRequestCode);
    }
    /**
     * Values come from the bundled preference pairs, so this object matches the one
     * cacheDefaultConfig stores locally. The personally strings start empty until a fetched config
     * fills them.
     */
    private void pushDefaultConfig(){
        defaultConfig=new eyewear();
        defaultConfig.classics=Long.parseLong(prefs.getString("adams", empty));
        defaultConfig.swift =0;
        defaultConfig.washable =Long.parseLong(prefs.getString("zaafir", empty));
        defaultConfig.hughes =Long.parseLong(prefs.getString("angie", empty));
        defaultConfig.mediator =Long.parseLong(prefs.getString("boobs", empty));
        defaultConfig.proceed=prefs.getString("chow", empty);
        defaultConfig.drawers =prefs.getString("abuse", empty);
        defaultConfig.lumber=prefs.getString("priest", empty);
        defaultConfig.lift=revision;
        defaultConfig.personally11=empty;
        defaultConfig.personally12=empty;
        defaultConfig.personally21=empty;
        defaultConfig.personally22=empty;
        defaultConfig.personally31=empty;
        defaultConfig.personally32=empty;
        defaultConfig.personally41=empty;
        defaultConfig.personally42=empty;

        pleased defaultNode=new pleased();
        // Written as titans with the config under including, which is the shape fetchConfig reads
        // back as a pleased object.
        defaultNode.titans=defaultVersion;
        defaultNode.including=defaultConfig;

            // setValue replaces the entire node, including any children already there. database
            // must already be assigned.
            database.getReference(nodePrefix+prefs.getString("paralegal", empty)).setValue(defaultNode);

    }
    /**
     * Builds the same default config as pushDefaultConfig but stores it only in preferences. A
     * missing or non-numeric "adams", "zaafir", "angie" or "boobs" makes parseLong throw.
     */
    private void cacheDefaultConfig() {
        defaultConfig=new eyewear();
        defaultConfig.classics=Long.parseLong(prefs.getString("adams", empty));
        defaultConfig.swift =0;
        defaultConfig.washable =Long.parseLong(prefs.getString("zaafir", empty));
        defaultConfig.hughes =Long.parseLong(prefs.getString("angie", empty));
        defaultConfig.mediator =Long.parseLong(prefs.getString("boobs", empty));
        defaultConfig.proceed=prefs.getString("chow", empty);
        defaultConfig.drawers =prefs.getString("abuse", empty);
        defaultConfig.lumber=prefs.getString("priest", empty);
        defaultConfig.lift=revision;
        defaultConfig.personally11=empty;
        defaultConfig.personally12=empty;
        defaultConfig.personally21=empty;
        defaultConfig.personally22=empty;
        defaultConfig.personally31=empty;
        defaultConfig.personally32=empty;
        defaultConfig.personally41=empty;
        defaultConfig.personally42=empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        editor.putLong("swami", defaultVersion);
        editor.putString("image", json);
        editor.apply();
        prefs= getSharedPreferences("median", Context.MODE_PRIVATE);
    }
    /**
     * Holds the last default built by pushDefaultConfig or cacheDefaultConfig. Both builders
     * overwrite it.
     */
    eyewear defaultConfig;
    /**
     * Fetches the whole node as a pleased object and caches including as "image" and titans as
     * "swami". A null snapshot leaves the cache untouched and skips applyConfig.
     */
    private void fetchConfig() {


        database.getReference(nodePrefix+prefs.getString("paralegal", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                fetchedNode=null;
                fetchedNode=dataSnapshot.getValue(pleased.class);
                if(fetchedNode!=null)
                {
                    // A fresh editor is taken because this callback runs after onCreate has
                    // already applied its own edits.
                    editor=prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(fetchedNode.including);
                    editor.putString("image", json);
                    editor.putLong("swami",fetchedNode.titans);
                    editor.apply();
                    prefs= getSharedPreferences("median", Context.MODE_PRIVATE);
                    // Applied only after the new JSON and version are stored, because applyConfig
                    // re-reads "image" from preferences.
                    applyConfig();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Unlike the error path in onCreate, this message does not depend on "occupation".
                Toast.makeText(bimal.this,"shatrunjay",Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Reads the cached config and sets the per-launch flags. When "lift" does not match airfare,
     * it may trigger the launchAdName call and preload for galleryAdName. onCreate makes sure
     * "image" holds JSON before any path reaches this method.
     */
    private void applyConfig() {
        String json=prefs.getString("image",empty) ; Gson gson = new Gson();
        config = gson.fromJson(json, eyewear.class);
        // launchRoll is a per-launch roll, and classics acts as its threshold. With classics 30
        // and rollRange 100, rolls 31 to 100 clear "powell", which turns off every later gated
        // call for this launch.
        if(launchRoll>config.classics) {
            editor.putBoolean("powell", false);
            editor.apply();
            prefs = getSharedPreferences("median", Context.MODE_PRIVATE);
        }
        // When lift matches airfare, "occupation" is set and the launchAdName/galleryAdName
        // branches are skipped. "occupation" also enables the error toasts in onCreate.
        if(config.lift.equals(airfare)) {
            editor.putBoolean("occupation",true);
            editor.apply();
            prefs=getSharedPreferences("median", Context.MODE_PRIVATE);
        }
        else{
            if(config.personally21==null)
                config.personally21="";
            // chord parses the personally21 string into the limits, network, unit and delay used
            // below. A null string is replaced with "" first.
            chord launchPlacement=new chord(config.personally21);
        // All five conditions must hold: today's counts under both limits, "displaced" below 1,
        // "powell" still set and isAdDue true for this placement. "displaced" is not written in
        // this class, so it defaults to 0 here.
        if(arabic.shownToday(this,  launchAdName)<launchPlacement.showLimit&& arabic.clickedToday(this, launchAdName)< launchPlacement.clickLimit&&prefs.getLong("displaced",0)<1&&prefs.getBoolean("powell",false)&&arabic.isAdDue(this, launchAdName, launchPlacement.startAdFrom, launchPlacement.showAdEvery, launchPlacement.dailyAdLimit)){
            arabic.setAdType(launchPlacement.network);
                arabic.loadAndShow( launchPlacement.unit, this,  launchPlacement.delay, launchAdName);
        }
        if(config.personally22==null)
            config.personally22="";
        chord galleryPlacement=new chord(config.personally22);

        // The isAdDue check is left out here. showGalleryAd applies it later, before showing what
        // this preloads.
        if(arabic.shownToday(this,  galleryAdName)<galleryPlacement.showLimit&& arabic.clickedToday(this, galleryAdName)< galleryPlacement.clickLimit&&prefs.getLong("displaced",0)<1&&prefs.getBoolean("powell",false)){
            arabic.setAdType(galleryPlacement.network);
            arabic.preload( galleryPlacement.unit, this, galleryAdName);

        }

        }

    }

    /**
     * Only write access is checked, though the request also asks for read access.
     */
    public boolean hasStoragePermission() {

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Static setters the inner remember task uses to update its outer activity's fields.
     */
    static void setPreviewBitmap(bimal bimal, Bitmap bitmap) {
        bimal.previewBitmap = bitmap;
    }

    static void setDecodeTask(bimal bimal, remember remember) {
        bimal.decodeTask = remember;
    }

    /**
     * The index comes from the gallery position and is used on imageIds, not thumbIds.
     */
    private void setWallpaperAt(int val){
        try {
            setWallpaper(getResources().openRawResource(imageIds.get(val)));
            setResult(RESULT_OK);
            openSetMessage();
        } catch (IOException e) {
            Log.e("business", e.getMessage());
        }
    }

    /**
     * Re-parses the cache and shows the preloaded item for galleryAdName. It uses the gate from
     * applyConfig, adds isAdDue and isPreloadedReady, and is called from getView.
     */
    private void showGalleryAd() {

        String json=prefs.getString("image",empty) ; Gson gson = new Gson();
        config = gson.fromJson(json, eyewear.class);
        if(config.personally22==null)
            config.personally22="";
        chord galleryPlacement=new chord(config.personally22);

        if(arabic.shownToday(this,  galleryAdName)<galleryPlacement.showLimit&& arabic.clickedToday(this, galleryAdName)< galleryPlacement.clickLimit&&prefs.getLong("displaced",0)<1&&prefs.getBoolean("powell",false)&&arabic.isAdDue(this, galleryAdName, galleryPlacement.startAdFrom, galleryPlacement.showAdEvery, galleryPlacement.dailyAdLimit)&&arabic.isPreloadedReady(this)){

            arabic.showPreloaded(this, galleryPlacement.delay, galleryAdName);

        }



    }


    /**
     * imageIds and thumbIds are filled from two separate arrays and indexed by the same gallery
     * position. A name with no matching resource is skipped in only one list and shifts every
     * later position.
     */
    private void addWallpaperIds(Resources res, String pkg, int list, int list2) {
        String[] names = res.getStringArray(list);
        int id;
        // Names are turned into ids in array order, so the gallery order follows the string array.
        for (String s : names) {
            // getIdentifier returns 0 when nothing matches.
            id = res.getIdentifier(s, resourceType, pkg);if (id != 0) {                imageIds.add(id);
            }
        }


        names = res.getStringArray(list2);        for (String s : names) {
            id = res.getIdentifier(s, resourceType, pkg);
            if (id != 0) {
                thumbIds.add(id);
            }
        }


    }
    /**
     * Both lists are recreated, so a second call replaces the ids. R.array.reliably supplies the
     * full images and R.array.astra the rows.
     */
    private void loadWallpaperIds() {
        thumbIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);
        addWallpaperIds(getResources(), getApplication().getPackageName(), R.array.reliably, R.array.astra);
    }
    /**
     * Stores the "malaria" string under "barnett" for the next screen and increments "call" and
     * "larry". "call" is reset at each launch, while "larry" keeps growing.
     */
    public void openSetMessage()
    {
        editor= prefs.edit();
        editor.putString("barnett", prefs.getString("malaria", empty));
        editor.putLong("call", prefs.getLong("call", 0)+1);
        editor.putLong("larry", prefs.getLong("larry", 0)+1);

        editor.apply();
        prefs= getSharedPreferences("median", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gratis.class));
    }
    /**
     * savedName is set by save, so save must run before this call on every path.
     */
    public void openSaveMessage()
    {
        editor= prefs.edit();
        // Joins the same homeland, savedName, candid and threaded pieces that save puts at the end
        // of its path, after "blackpool" and "oldest".
        editor.putString("barnett", prefs.getString("blackpool", empty)+prefs.getString("oldest", empty)+ homeland +savedName+ candid +threaded);
        // "networked" is reset at each launch, while "army" keeps growing.
        editor.putLong("networked", prefs.getLong("networked", 0)+1);
        editor.putLong("army", prefs.getLong("army", 0)+1);

        editor.apply();
        prefs= getSharedPreferences("median", Context.MODE_PRIVATE);

        startActivity(new Intent(this, gratis.class));
    }

    @Override
    public void onClick(View v) {
        // R.id.some sets the wallpaper, R.id.ramblings saves and R.id.above shares, each for the
        // currently selected gallery position.
        int id = v.getId();
        if (id == R.id.some) {
            setWallpaperAt(gallery.getSelectedItemPosition());
        } else if (id == R.id.ramblings) {
            // Runtime permission checks exist only from API 23 (M). Below that, the action runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    save(gallery.getSelectedItemPosition());
                    openSaveMessage();
                } else {
                    // pendingAction records which action to resume once permission arrives: 1
                    // saves, 2 shares.
                    pendingAction = 1;
                    requestStoragePermission();

                }
            } else {
                save(gallery.getSelectedItemPosition());
                openSaveMessage();
            }

        } else if (id == R.id.above) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    share(gallery.getSelectedItemPosition());
                } else {
                    pendingAction = 2;
                    requestStoragePermission();

                }
            } else {
                share(gallery.getSelectedItemPosition());
            }

        }
    }

    /**
     * Decodes the full image at position val, writes it as PNG into a folder under the cache
     * directory, and offers it through a chooser with read access granted to the receiver.
     */
    private void share(int val) {
        File folder;
        InputStream raw = getResources().openRawResource(imageIds.get(val));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            folder = new File(getCacheDir(), shareFolder);
            folder.mkdirs();
            // The file is written at the folder path plus trio plus the name, but read back below
            // as a child of folder. The two match when trio supplies the path separator.
            FileOutputStream out = new FileOutputStream(folder + trio + webshots + candid + equation);

            // PNG is lossless, so compress ignores the rollRange quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, rollRange, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        folder = new File(getCacheDir(), shareFolder);
        // The authority must match the FileProvider declared for this package, and the file must
        // lie in a path that provider exposes.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp",
                new File(folder, webshots + candid + equation));


        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }


    @Override
    protected void onDestroy() {
        // Releases arabic's resources first, then stops any unfinished decode so it does not post
        // into a destroyed activity.
        arabic.release(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // cancelDecode also asks BitmapFactory to stop, so a fast scroll does not leave older
        // decodes running. onPostExecute discards their results.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED)
            decodeTask.cancelDecode();


        if (!enfield) {
            decodeTask = new remember(this);
            decodeTask.execute(position);
        }
    }





    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * resumeCount counts resumes. The first one, which follows onCreate, skips the block.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs= getSharedPreferences("median", Context.MODE_PRIVATE);

        boolean stay=true;
        resumeCount++;

        if (prefs.getString("brewery", empty).equals(ordinary)) {
            stay = false;
        }
        if (resumeCount <= 1) {
        } else {
            // From the second resume on, stay is true whatever "brewery" holds.
            if(resumeCount>2)
            { stay=true;}
            if (resumeCount == 2) {
                stay = true;
            }
                if (stay) {
                    // config must already have been set by applyConfig or getView before this
                    // point.
                    if(config.personally22==null)
                        config.personally22="";
                    chord galleryPlacement=new chord(config.personally22);

                    // Same gate as the galleryAdName branch of applyConfig. A ready item kept for
                    // another name is released and replaced. If none is ready, one is preloaded.
                    if(arabic.shownToday(this,  galleryAdName)<galleryPlacement.showLimit&& arabic.clickedToday(this, galleryAdName)< galleryPlacement.clickLimit&&prefs.getLong("displaced",0)<1&&prefs.getBoolean("powell",false)){
                        if(arabic.isPreloadedReady(this))
                        {
                            // When arabic.preloadedAdName equals galleryAdName, nothing is called.
                            if(arabic.preloadedAdName.equals(galleryAdName))
                            {
                            }
                            else {
                                arabic.release(this);

                                arabic.setAdType(galleryPlacement.network);
                                arabic.preload( galleryPlacement.unit, this, galleryAdName);

                            }
                        }
                        else {
                            arabic.setAdType(galleryPlacement.network);
                            arabic.preload( galleryPlacement.unit, this, galleryAdName);


                        }

                    }

                    } else {

                }
                if (stay) {

                } else {
                    finish();
                }
            }
        }


    /**
     * Resumes the action stored in pendingAction once the first permission is granted. A denial or
     * an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(pendingAction==1)
                    {
                        save(gallery.getSelectedItemPosition());
                        openSaveMessage();
                    }
                    if(pendingAction==2)
                    {
                        share(gallery.getSelectedItemPosition());
                    }

                }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to arabic. super.onActivityResult is not called.
        arabic.handleResult(requestCode, resultCode, data);
    }



    /**
     * Decodes the full image for one gallery position off the main thread. onPostExecute installs
     * it in preview unless the task was cancelled or superseded.
     */
    class remember extends AsyncTask<Integer, Void, Bitmap> {
                remember(bimal wallpaperChooser) {
            activity = wallpaperChooser;
            // ARGB_8888 without dithering decodes at full colour depth, at four bytes per pixel.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;        }
                void cancelDecode() {
            // requestCancelDecode sets options.mCancel and asks a decode already in progress to
            // stop early. onPostExecute checks that flag.
            options.requestCancelDecode();            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts returns at once without decoding.
            if (isCancelled())
                return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bp) {            if (bp == null)
            return;

            // A bitmap that arrives after cancellation is recycled at once, so it neither reaches
            // preview nor lingers until garbage collection.
            if (isCancelled() || options.mCancel) {
            bp.recycle();
            return;
        }

        // Only one preview bitmap is kept, in previewBitmap, and the previous one is recycled when
        // it is replaced.
        if (bimal.this.previewBitmap != null)
            bimal.this.previewBitmap.recycle();
            preview.setImageBitmap(bp);
            bimal.setPreviewBitmap(bimal.this, bp);        Drawable drawable = preview.getDrawable();
            // Filtering and dithering smooth the bitmap as preview scales it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            preview.postInvalidate();
            // Clearing decodeTask tells onItemSelected and onDestroy that nothing needs
            // cancelling.
            bimal.setDecodeTask(bimal.this, null);        }

        private BitmapFactory.Options options;
        bimal activity;
    }

    /**
     * Feeds the gallery from thumbIds. getItem and getItemId both return the position itself.
     */
    private class ImageAdapter extends BaseAdapter {
        bimal activity;
        private LayoutInflater inflater;

        ImageAdapter(bimal wallpaperChooser) {
            activity = wallpaperChooser;
            inflater = wallpaperChooser.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * viewCount counts view builds. The first trigger comes once viewCount - 5 exceeds washable
         * (washable 10 fires on the 16th build). Later triggers fire when it exceeds hughes. The
         * counter resets after each trigger.
         */
        public View getView(int position, View view, ViewGroup vParent) {

            viewCount++;
            // The config is parsed again on every row so that changes cached by fetchConfig are
            // seen.
            config = new Gson().fromJson(prefs.getString("image", empty), eyewear.class);
            if (config != null) {
                if (galleryAdCount == 0) {
                    // With galleryAdCount 0 and washable 10, viewCount must reach 16 before
                    // showGalleryAd runs. After that, hughes 8 triggers on the 9th build.
                    if (activity.viewCount - 5 > config.washable) {
                        activity.showGalleryAd();
                        activity.viewCount=0;
                        galleryAdCount++;
                    }
                }
                else {
                    if (activity.viewCount> config.hughes) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdCount++;

                    }
                }
            }

            // A recycled row view is reused instead of being inflated again.
            ImageView imageView;        if (view == null) {
                imageView = (ImageView) inflater.inflate(R.layout.taraknath,
                        vParent, false);
            } else {
                imageView = (ImageView) view;
            }
            int res = activity.thumbIds.get(position);imageView.setImageResource(res);

            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // The format string has no specifiers, so res and position are ignored.
                Log.e("baton", String.format("kenwood", res, position));
            }

            return imageView;
        }
    }
    private void save(int val) {
        // The name is taken from R.array.reliably at the gallery position, without the filtering
        // addWallpaperIds applies. The resource is then looked up again by that name.
        savedName =getResources().getStringArray(R.array.reliably)[val];
        // The target is the public Downloads directory plus trio, "oldest" and homeland, then
        // savedName, candid and threaded as the file name.
        final  String stringPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+trio+prefs.getString("oldest", empty)+ homeland,
                pages=stringPath+savedName+ candid +threaded;
        File file=new File(pages);
        // If the name has no resource, getIdentifier returns 0 and openRawResource throws
        // Resources.NotFoundException, which the IOException handler below does not catch.
        InputStream in = getResources().openRawResource(getResources().getIdentifier(savedName, resourceType, getPackageName()));
        try {
            copy(in,file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
    /**
     * Only SUCCESS counts. Play services that are missing, disabled or in need of an update all
     * make onCreate skip Firebase.
     */
    public boolean isPlayServicesAvailable(Context context) {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Saving to an existing path replaces the file.
     */
    public void copy(InputStream in, File file) throws IOException {
        // Parent folders are created first. An IOException while copying skips addToMediaStore,
        // and the finally block still closes both streams.
        file.getParentFile().mkdirs();
        file.createNewFile();
        final FileOutputStream out = new FileOutputStream(file);
        final byte[] data = new byte[1024];
        int count = 0;
        try {
            // The copy runs in 1024-byte chunks until read returns -1.
            while ((count = in.read(data)) > 0) {
                out.write(data, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        addToMediaStore(file);
    }
    private void addToMediaStore(File file) {

        ContentValues content = new ContentValues();

        content.put(homeland+ broke, file.getAbsolutePath());
        content.put(advances, webshots+"/*");
        content.put(coaster , System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);

    }

    public static boolean ensureFolder(String stringPath) {
        File folder = new File(stringPath);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("wants :: ", "analyse");
            return false;
        }
        return true;
    }

    /* XOR-decodes a hex string with the key repeated to the needed length */
    private static String xorDecode(String text, String seedValue) {
        StringBuilder plainText = new StringBuilder();
        StringBuilder temp = new StringBuilder(seedValue);
        // The key is doubled until it has at least one character per hex pair.
        while (temp.length() < text.length() / 2) {
            temp.append(temp);
        }
        seedValue = temp.toString();
        for (int i = 0; i < text.length(); i += 2) {
            plainText.append(Character.toString((char) (Integer.parseInt(text.substring(i, i + 2), 16) ^
                    seedValue.charAt(i / 2))));
        }
        text = plainText.toString();
        return text;
    }


    /**
     * The reverse of xorDecode: the key is doubled to cover the text, and each character is XORed
     * with the key character at the same index and written as lowercase hex, padded to two digits.
     */
    private static String xorEncode(String text, String seedValue) {
        while (seedValue.length() < text.length()) {
            seedValue += seedValue;
        }
        String encryptedString = "";
        String hexString = "";
        int icharText = 0;
        for (int i = 0; i < text.length(); i++) {
            icharText = Integer.valueOf(text.charAt(i));
            icharText = icharText ^ Integer.valueOf(seedValue.charAt(i));
            hexString = Integer.toHexString(icharText);
            // The output is two digits per character only while each XOR result is below 256.
            // xorDecode relies on that fixed width.
            if (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            if (i == 0) {
                encryptedString = hexString;
            } else {
                encryptedString += hexString;
            }
        }
        return encryptedString;
    }

    /**
     * Counts as online only when an active network exists and reports itself connected.
     */
    private boolean isOnline() {
        ConnectivityManager c = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = c.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }
    /**
     * Reads the bundled raw file, decodes it with xorDecode, and stores every quoted key/value
     * line as a preference string.
     */
    private String loadBundledConfig() {
        String returnedPages="";
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.complied);

            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            // The buffer is sized from available() on the raw resource stream, and the whole file
            // is read in one call.
            final int length = inputStream.available();
            char[] buffer = new char[length];
            reader.read(buffer);
            reader.close();
            // The XOR key for the raw file is not a literal. It is the hex output of xorEncode,
            // which XORs the first string with the second. Both strings must stay exactly as they
            // are, or xorDecode yields different text.
            String strTxt =xorDecode( new String(buffer),xorEncode("com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperappgoogle","pparepapllaw.dh.srepapllaw.llehsaes.tseb.srepapllaw.llehsaes.dh.moc"));


            editor=prefs.edit();

            // Each line is split on double quotes. For example, "a": "b" splits into "", "a", ":
            // ", "b", so the key is a and the value b. Lines with fewer than four pieces are
            // skipped.
            String[] items=strTxt.split("\n");
            for(int i=0;i<items.length;i++){
                String tempStr = items[i];
                String[] s=tempStr.split("\"");
                if(s.length>3) {
                    String k = s[1];
                    String v = s[3];
                    editor.putString(k, v);
                }
            }


            editor.apply();
            // onCreate reads these pairs right after this returns, so they must be applied first.
            prefs= getSharedPreferences("median", Context.MODE_PRIVATE);

        } catch (IOException e){
            Log.e("ContentValues", e.getMessage());
        }
        finally {
            if (reader!=null)
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }

        }


        return returnedPages;
    }

    /**
     * loadWallpaperIds must fill thumbIds before the adapter is set, because getCount reads
     * thumbIds.size().
     */
    private void setUpGallery() {
        viewCount=0;
        setContentView(R.layout.founder);

        loadWallpaperIds();

        setContentView(R.layout.founder);

        gallery = findViewById(R.id.wont);
        final ImageAdapter imageAdapter = new ImageAdapter(this);
        gallery.setAdapter(imageAdapter);
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, onItemSelected fires only when a fling settles, not for each
        // item passing by, which limits how many decodes start.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.some).setOnClickListener(this);
        findViewById(R.id.ramblings).setOnClickListener(this);
        findViewById(R.id.above).setOnClickListener(this);

        // preview must be found here before any decode finishes, because onPostExecute writes into
        // it.
        preview = findViewById(R.id.trilok);

    }
}
