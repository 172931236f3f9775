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

public class bimal extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener{
    Long polite;
    pleased holt;
    int zdnet=0;
    private ImageView crucial;
    private Bitmap overseas;
    private remember huntsville;
    private ArrayList<Integer> tele;
    private ArrayList<Integer> residue;
    private Gallery poets;
    String lawsuit;
    String tenacious,trivial,liquor;
    SharedPreferences readable;
    SharedPreferences.Editor viewpoint;
    String ordinary,arjit,defeated;
    int footjob,devdutta;
    Long enjoying;
    FirebaseDatabase neptune;
    DatabaseReference analogous;
    pleased clic;
    long segments;
    int permitting;
    String dawn,calc,casinos,boone,craig,threaded,webshots,bhagaditya,soviet,reversed;
    eyewear mLocalConfig;
    long smaller;
    long presenting;
    eyewear length;
    boolean freshman,enfield,disney;
    long conn;
    String answering;
    String leipzig ;
    String rhythm,allows,airfare,revision,recognise;
    String archive,candid,homeland,grinding,trio,equation,amplifier,nail,gazette,broke,coaster,advances,raider;
    long turbulence;
  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      conn=0;
      smaller=0;
        readable= getSharedPreferences("median", 0); viewpoint= readable.edit();
     // This must run before the reads below. It fills the "median" preferences that every
     // following getString depends on.
     loadBundledConfig();
      nail="";

      amplifier=readable.getString("nato", nail);
      gazette=readable.getString("scientists", nail);
      ordinary=readable.getString("aussie", nail);
      dawn=readable.getString("flock", nail);
      calc=readable.getString("drops", nail);
      casinos=readable.getString("username", nail);
      boone=readable.getString("unfamiliar", nail);
      craig=readable.getString("programmer", nail);
      reversed =readable.getString("ramsey", nail);
      soviet=readable.getString("twiki", nail);
      bhagaditya=readable.getString("siddharth", nail);
      lawsuit =readable.getString("specially", nail);
      tenacious =readable.getString("awareness", nail);
      trivial =readable.getString("immortal", nail);
      liquor =readable.getString("vedmohan", nail);
      rhythm =readable.getString("judd", nail);
      allows =readable.getString("butler", nail);
      airfare =readable.getString("green", nail);
      revision =readable.getString("origin", nail);
      recognise =readable.getString("albert", nail);
      webshots =readable.getString("purchased", nail);
      archive=readable.getString("thehun", nail);
      candid =readable.getString("tissue", nail);
      homeland =readable.getString("historian", nail);
      grinding =readable.getString("advised", nail);
      trio=readable.getString("vale", nail);
      equation =readable.getString("cigar", nail);

      threaded =readable.getString("layup", nail);
      broke=readable.getString("marlboro", nail);
      coaster=readable.getString("sweeney", nail);
      advances=readable.getString("notify", nail);
      gazette=readable.getString("scientists", nail);
      raider=readable.getString("turtle", nail);
      leipzig =readable.getString("http", nail);
      arjit=readable.getString("trademarks",nail);
      // If neither "probation" nor the "nato" default holds a number, parseLong throws and
      // onCreate fails.
      segments=Long.parseLong(readable.getString("probation",amplifier));
      turbulence=Long.parseLong(readable.getString("parser",amplifier));

      // This reads the same string as segments. Values outside the int range throw here even
      // though parseLong accepted them.
      permitting=Integer.parseInt(readable.getString("probation",amplifier));
      permitting=Integer.parseInt(readable.getString("probation",amplifier));
      try {
          int versionNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
      }

        zdnet=0;
         arabic.loadSettings(this);

      // nextInt needs permitting > 0, and the +1 makes the range 1..permitting. For example,
      // permitting = 100 gives 1 to 100.
      presenting=new Random().nextInt(permitting)+1;

      viewpoint= readable.edit();
      viewpoint.putString("brewery", casinos);
      // "belarus" counts launches across runs.
      viewpoint.putLong("belarus", readable.getLong("belarus", 0)+1);
      viewpoint.putLong("call", 0); viewpoint.putLong("networked", 0);
      viewpoint.putLong("jaidhara", 0);
      int randomNum = new Random().nextInt(permitting)+1;
      // Each "kettle" key gets its own independent roll in the range 1 to permitting.
      viewpoint.putLong("kettle"+dawn, randomNum);
      int randomNum1 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle"+calc, randomNum1);

      int randomNum2 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle" + boone, randomNum2);

      int randomNum3 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle" + craig, randomNum3);

      int randomNum4 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle" + soviet, randomNum4);


      int randomNum6= new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle"+bhagaditya, randomNum6);

      int randomNum7 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle" + tenacious, randomNum7);

      int randomNum8 = new Random().nextInt(permitting)+1;
      viewpoint.putLong("kettle" + trivial, randomNum8);
      viewpoint.putBoolean("powell", true);
      viewpoint.putBoolean("occupation", false);
      viewpoint.putString("numeric", readable.getString("sisters", nail));
      viewpoint.apply();
      // apply updates the in-memory preferences at once, so the reads below see these values.
      readable= getSharedPreferences("median", 0);
      // This runs after the preference reads because addWallpaperIds uses leipzig as the resource
      // type.
      setUpGallery();
      Gson gson1 = new Gson();
      String json1 = readable.getString("image",nail);

      holt=new pleased();
      polite=0L;
      if(!json1.equals(nail)) {
          eyewear obj1 = gson1.fromJson(json1, eyewear.class);
          holt.including=obj1;
          polite=readable.getLong("swami",0);
          holt.titans=polite;
      }

      // polite stays 0 when nothing was cached or "swami" was 0. cacheDefaultConfig then caches a
      // default config versioned as segments.
      if(polite==0)
      {
          cacheDefaultConfig();
          polite=segments;
      }

      if(isOnline()) {
          try {
              if (isPlayServicesAvailable(this)) {

                  enjoying=null;
                  neptune=FirebaseDatabase.getInstance();
                   analogous=neptune.getReference(liquor+readable.getString("paralegal", nail)).child("titans");
                  disney=false;
                  // Fires once. disney records that a result or error came back.
                  neptune.getReference(liquor+readable.getString("paralegal", nail)).child("titans").addListenerForSingleValueEvent(new ValueEventListener() {
                      @Override
                      public void onDataChange(DataSnapshot dataSnapshot) {
                          disney=true;
                          enjoying=dataSnapshot.getValue(Long.class);
                          if(enjoying==null) {
                              // The remote node is missing, so a default config versioned as
                              // segments is pushed. Comparison then continues with segments as the
                              // remote version.
                              pushDefaultConfig();
                              enjoying=new Long(segments);
                          }
                          // A matching version, or 999 with a local version of at least segments,
                          // keeps the cached config. Anything else refetches it through
                          // fetchConfig.
                          if(enjoying.equals(polite)) {
                              applyConfig();
                          }
                          else if(enjoying==999&&polite>=segments) {
                              applyConfig();
                          }
                          else {
                              fetchConfig();
                          }



                      }

                      @Override
                      public void onCancelled(DatabaseError databaseError) {
                          disney=true;
                          if(getSharedPreferences("median", 0).getBoolean("occupation", false)) {
                              Toast.makeText(bimal.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                          }
                          // Without a remote answer, the cached config is used only if its version
                          // is at least segments. The same rule applies in the fallbacks below.
                          if(polite>=segments)
                          applyConfig();

                      }
                  });

              }

              else {
                  if(getSharedPreferences("median", 0).getBoolean("occupation", false)) {
                      Toast.makeText(bimal.this,"cohen", Toast.LENGTH_LONG).show();
                  }
                  if(polite>=segments)
                  applyConfig();

              }
          } catch (Exception e2) {
              if(getSharedPreferences("median", 0).getBoolean("occupation", false)) {
                  Toast.makeText(bimal.this, e2.getMessage(), Toast.LENGTH_LONG).show();
              }
              if(polite>=segments)
              applyConfig();
          }
      }
      else{
          if(polite>=segments)
          applyConfig();
      }


    }
    private void requestStoragePermission() {
        // WRITE_EXTERNAL_STORAGE is listed twice. The result handler ignores the request code.
        ActivityCompat.requestPermissions(this,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE },footjob);
    }
    private void pushDefaultConfig(){
        grounded=new eyewear();
        grounded.classics=Long.parseLong(readable.getString("adams", nail));
        grounded.swift =0;
        grounded.washable =Long.parseLong(readable.getString("zaafir", nail));
        grounded.hughes =Long.parseLong(readable.getString("angie", nail));
        grounded.mediator =Long.parseLong(readable.getString("boobs", nail));
        grounded.proceed=readable.getString("chow", nail);
        grounded.drawers =readable.getString("abuse", nail);
        grounded.lumber=readable.getString("priest", nail);
        grounded.lift=revision;
        grounded.personally11=nail;
        grounded.personally12=nail;
        grounded.personally21=nail;
        grounded.personally22=nail;
        grounded.personally31=nail;
        grounded.personally32=nail;
        grounded.personally41=nail;
        grounded.personally42=nail;

        pleased tpp=new pleased();
        tpp.titans=segments;
        tpp.including=grounded;

            // setValue replaces the entire node, including any children already there. neptune
            // must already be assigned.
            neptune.getReference(liquor+readable.getString("paralegal", nail)).setValue(tpp);

    }
    /**
     * Builds the same default config as pushDefaultConfig but stores it only in preferences. A
     * missing or non-numeric "adams", "zaafir", "angie" or "boobs" makes parseLong throw.
     */
    private void cacheDefaultConfig() {
        grounded=new eyewear();
        grounded.classics=Long.parseLong(readable.getString("adams", nail));
        grounded.swift =0;
        grounded.washable =Long.parseLong(readable.getString("zaafir", nail));
        grounded.hughes =Long.parseLong(readable.getString("angie", nail));
        grounded.mediator =Long.parseLong(readable.getString("boobs", nail));
        grounded.proceed=readable.getString("chow", nail);
        grounded.drawers =readable.getString("abuse", nail);
        grounded.lumber=readable.getString("priest", nail);
        grounded.lift=revision;
        grounded.personally11=nail;
        grounded.personally12=nail;
        grounded.personally21=nail;
        grounded.personally22=nail;
        grounded.personally31=nail;
        grounded.personally32=nail;
        grounded.personally41=nail;
        grounded.personally42=nail;
        Gson gson = new Gson();
        String json = gson.toJson(grounded);
        viewpoint.putLong("swami", segments);
        viewpoint.putString("image", json);
        viewpoint.apply();
        readable= getSharedPreferences("median", 0);
    }
    eyewear grounded;
    /**
     * Fetches the whole node as a pleased object and caches including as "image" and titans as
     * "swami". A null snapshot leaves the cache untouched and skips applyConfig.
     */
    private void fetchConfig() {


        neptune.getReference(liquor+readable.getString("paralegal", nail)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                clic=null;
                clic=dataSnapshot.getValue(pleased.class);
                if(clic!=null)
                {
                    viewpoint=readable.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(clic.including);
                    viewpoint.putString("image", json);
                    viewpoint.putLong("swami",clic.titans);
                    viewpoint.apply();
                    readable= getSharedPreferences("median", 0);
                    applyConfig();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(bimal.this,"shatrunjay",Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Applies the cached "image" config. Every later check in this class reads the flags set here.
     */
    private void applyConfig() {
        String json=readable.getString("image",nail) ; Gson gson1 = new Gson();
        json=readable.getString("image", nail);
        length = gson1.fromJson(json, eyewear.class);
        // presenting is a per-launch roll, and classics acts as its threshold. With classics 30
        // and permitting 100, rolls 31 to 100 clear "powell", which turns off every later gated
        // call for this launch.
        if(presenting>length.classics) {
            viewpoint.putBoolean("powell", false);
            viewpoint.apply();
            readable = getSharedPreferences("median", 0);
        }
        // When lift matches airfare, "occupation" is set and the boone/craig branches are skipped.
        // "occupation" also enables the error toasts in onCreate.
        if(length.lift.equals(airfare)) {
            viewpoint.putBoolean("occupation",true);
            viewpoint.apply();
            readable=getSharedPreferences("median",0);
        }
        else{
            // chord is given "" instead of null when the field is absent from the stored JSON.
            if(length.personally21==null)
                length.personally21="";
            chord objd=new chord(length.personally21);
        // All five conditions must hold, including "displaced" below 1 and "powell" still true.
        if(arabic.shownToday(this,  boone)<objd.savage&& arabic.clickedToday(this, boone)< objd.steadily&&readable.getLong("displaced",0)<1&&readable.getBoolean("powell",false)&&arabic.isAdDue(this, boone, objd.thorough, objd.clearer, objd.resin)){
            arabic.setAdType(objd.vicki);
                arabic.loadAndShow( objd.loan, this,  objd.exporter, boone);
        }
        if(length.personally22==null)
            length.personally22="";
        chord objd1=new chord(length.personally22);

        if(arabic.shownToday(this,  craig)<objd1.savage&& arabic.clickedToday(this, craig)< objd1.steadily&&readable.getLong("displaced",0)<1&&readable.getBoolean("powell",false)){
            arabic.setAdType(objd1.vicki);
            arabic.preload( objd1.loan, this, craig);

        }

        }

    }

    /**
     * Only the write permission is checked; read is assumed to come with it.
     */
    public boolean hasStoragePermission() {

        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }

    }

    static void setPreviewBitmap(bimal bimal, Bitmap bitmap) {
        bimal.overseas = bitmap;
    }

    static void setDecodeTask(bimal bimal, remember remember) {
        bimal.huntsville = remember;
    }

    /**
     * The index comes from the gallery position and is used on residue, not tele.
     */
    private void setWallpaperAt(int val){
        try {
            setWallpaper(getResources().openRawResource(residue.get(val)));
            setResult(RESULT_OK);
            openSetMessage();
        } catch (IOException e) {
            Log.e("business", e.getMessage());
        }
    }

    private void showGalleryAd() {

        String json=readable.getString("image",nail) ; Gson gson1 = new Gson();
        json=readable.getString("image", nail);
        length = gson1.fromJson(json, eyewear.class);
        if(length.personally22==null)
            length.personally22="";
        chord objd1=new chord(length.personally22);

        if(arabic.shownToday(this,  craig)<objd1.savage&& arabic.clickedToday(this, craig)< objd1.steadily&&readable.getLong("displaced",0)<1&&readable.getBoolean("powell",false)&&arabic.isAdDue(this, craig, objd1.thorough, objd1.clearer, objd1.resin)&&arabic.isPreloadedReady(this)){

            arabic.showPreloaded(this, objd1.exporter, craig);

        }



    }


    /**
     * residue and tele are filled from two separate arrays and indexed by the same gallery
     * position. A name with no matching resource is skipped in only one list and shifts every
     * later position.
     */
    private void addWallpaperIds(Resources res, String pkg, int list, int list2) {
        String[] packages = res.getStringArray(list);
        String packageT;
        int id;
        for (String s : packages) {
            packageT = s;
            // leipzig is passed as the resource type. getIdentifier returns 0 when nothing
            // matches.
            id = res.getIdentifier(packageT, leipzig, pkg);if (id != 0) {                residue.add(id);
            }
        }


        packages = res.getStringArray(list2);        for (String s : packages) {
            packageT = s;
            id = res.getIdentifier(packageT, leipzig, pkg);
            if (id != 0) {
                tele.add(id);
            }
        }


    }
    private void loadWallpaperIds() {
        // 24 is only the starting capacity; the lists grow as needed.
        tele = new ArrayList<>(24);
        residue = new ArrayList<>(24);
        addWallpaperIds(getResources(), getApplication().getPackageName(), R.array.reliably, R.array.astra);
    }
    /**
     * Counts the apply action in "call" and "larry" before opening gratis.
     */
    public void openSetMessage()
    {
        viewpoint= readable.edit();
        viewpoint.putString("barnett", readable.getString("malaria", nail));
        viewpoint.putLong("call", readable.getLong("call", 0)+1);
        viewpoint.putLong("larry", readable.getLong("larry", 0)+1);

        viewpoint.apply();
        readable= getSharedPreferences("median", 0);

        startActivity(new Intent(this, gratis.class));
    }
    /**
     * answering is set by save, so save must run before this call on every path.
     */
    public void openSaveMessage()
    {
        viewpoint= readable.edit();
        viewpoint.putString("barnett", readable.getString("blackpool", nail)+readable.getString("oldest", nail)+ homeland +answering+ candid +threaded);
        viewpoint.putLong("networked", readable.getLong("networked", 0)+1);
        viewpoint.putLong("army", readable.getLong("army", 0)+1);

        viewpoint.apply();
        readable= getSharedPreferences("median", 0);

        startActivity(new Intent(this, gratis.class));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.some) {
            setWallpaperAt(poets.getSelectedItemPosition());
        } else if (id == R.id.ramblings) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final boolean r1 = bimal.this.hasStoragePermission();

                if (r1) {
                    save(poets.getSelectedItemPosition());
                    openSaveMessage();
                } else {
                    // devdutta records which action to resume once permission arrives: 1 saves, 2
                    // shares.
                    devdutta = 1;
                    requestStoragePermission();

                }
            } else {
                save(poets.getSelectedItemPosition());
                openSaveMessage();
            }

        } else if (id == R.id.above) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final boolean r1 = bimal.this.hasStoragePermission();

                if (r1) {
                    share(poets.getSelectedItemPosition());
                } else {
                    devdutta = 2;
                    requestStoragePermission();

                }
            } else {
                share(poets.getSelectedItemPosition());
            }

        }
    }

    private void share(int val) {
        File file1;
        Bitmap bitmapA=null;
        InputStream raw = getResources().openRawResource(residue.get(val));
        bitmapA = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            file1 = new File(getCacheDir(), archive);
            file1.mkdirs();
            // The stream path concatenates trio where the URI below uses a File child. Both name
            // the same file only when trio is a single path separator.
            FileOutputStream out = new FileOutputStream(file1 + trio + webshots + candid + equation);

            // PNG is lossless, so the quality argument has no effect here.
            bitmapA.compress(Bitmap.CompressFormat.PNG, permitting, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        file1 = new File(getCacheDir(), archive);
        // The authority must match a provider declared for the app, and the file must lie under
        // one of its configured paths, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp",
                new File(file1, webshots + candid + equation));


        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, arjit));
        }
    }


    @Override
    protected void onDestroy() {
        // The running decode is cancelled so it cannot post a bitmap into a destroyed activity.
        arabic.release(this);
        super.onDestroy();
        if (huntsville != null && huntsville.getStatus() != AsyncTask.Status.FINISHED) {
            huntsville.cancel(true);
            huntsville = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // A decode still running is stopped before a new position starts its own.
        if (huntsville != null && huntsville.getStatus() != AsyncTask.Status.FINISHED)
            huntsville.cancelDecode();


        if (!enfield) {
            huntsville = new remember(this);
            huntsville.execute(position);
        }
    }





    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * conn counts resumes. The first one, which follows onCreate, skips the block.
     */
    @Override
    protected void onResume() {
        super.onResume();
        readable= getSharedPreferences("median", 0);

        boolean boykins=true;
        conn++;

        if (readable.getString("brewery", nail).equals(ordinary)) {
            boykins = false;
        }
        if (conn <= 1) {
        } else {
            // From the second resume on, boykins is true whatever "brewery" holds.
            if(conn>2)
            { boykins=true;}
            if (conn == 2) {
                if (readable.getString("brewery", nail).equals(allows)) {
                }
                if (readable.getString("brewery", nail).equals(allows)) {
                }
                boykins = true;
            }
                if (boykins) {
                    // length must already have been set by applyConfig or getView before this
                    // point.
                    if(length.personally22==null)
                        length.personally22="";
                    chord objd1=new chord(length.personally22);

                    if(arabic.shownToday(this,  craig)<objd1.savage&& arabic.clickedToday(this, craig)< objd1.steadily&&readable.getLong("displaced",0)<1&&readable.getBoolean("powell",false)){
                        if(arabic.isPreloadedReady(this))
                        {
                            // When arabic.preloadedAdName equals craig, nothing is called.
                            if(arabic.preloadedAdName.equals(craig))
                            {
                            }
                            else {
                                arabic.release(this);

                                arabic.setAdType(objd1.vicki);
                                arabic.preload( objd1.loan, this, craig);

                            }
                        }
                        else {
                            arabic.setAdType(objd1.vicki);
                            arabic.preload( objd1.loan, this, craig);


                        }

                    }

                    } else {

                }
                if (boykins) {

                } else {
                    finish();
                }
            }
        }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
                // Only the first grant result, for the write permission, is checked.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(devdutta==1)
                    {
                        save(poets.getSelectedItemPosition());
                        openSaveMessage();
                    }
                    if(devdutta==2)
                    {
                        share(poets.getSelectedItemPosition());
                    }

                }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        arabic.handleResult(requestCode, resultCode, data);
    }



    /**
     * Decodes the full-size wallpaper off the main thread. An out-of-memory error becomes a null
     * result.
     */
    class remember extends AsyncTask<Integer, Void, Bitmap> {
                remember(bimal wallpaperChooser) {
            activity = wallpaperChooser;
            optional = new BitmapFactory.Options();
            optional.inDither = false;
            optional.inPreferredConfig = Bitmap.Config.ARGB_8888;        }
                void cancelDecode() {
            // requestCancelDecode stops a decode in progress. cancel alone would let it run to
            // completion.
            optional.requestCancelDecode();            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled())
                return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.residue.get(params[0]), optional);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bp) {            if (bp == null)
            return;

            // mCancel is set by requestCancelDecode. A bitmap decoded after cancelling is
            // recycled, not shown.
            if (isCancelled() || optional.mCancel) {
            bp.recycle();
            return;
        }

        // Only one preview bitmap is kept, in overseas, and the previous one is recycled when it
        // is replaced.
        if (bimal.this.overseas != null)
            bimal.this.overseas.recycle();        ImageView trilok = crucial;        trilok.setImageBitmap(bp);
            bimal.setPreviewBitmap(bimal.this, bp);        Drawable drawable = trilok.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            trilok.postInvalidate();
            // Clearing the reference stops onDestroy and onItemSelected from cancelling a finished
            // task.
            bimal.setDecodeTask(bimal.this, null);        }

        private BitmapFactory.Options optional;
        bimal activity;
    }

    private class ImageAdapter extends BaseAdapter {
        bimal activity;
        private LayoutInflater inflater;

        ImageAdapter(bimal wallpaperChooser) {
            activity = wallpaperChooser;
            inflater = wallpaperChooser.getLayoutInflater();
        }

        public int getCount() {
            return activity.tele.size();
        }

        public Object getItem(int pa) {
            return pa;
        }

        public long getItemId(int pa) {
            return pa;
        }

        /**
         * zdnet counts view builds. The first trigger comes once zdnet - 5 exceeds washable
         * (washable 10 fires on the 16th build). Later triggers fire when it exceeds hughes. The
         * counter resets after each trigger.
         */
        public View getView(int id, View view, ViewGroup vParent) {

            zdnet++;
            // The config is parsed again on every row so that changes cached by fetchConfig are
            // seen.
            length = new Gson().fromJson(readable.getString("image", nail), eyewear.class);
            if (length != null) {
                if (smaller == 0) {
                    if (activity.zdnet - 5 > length.washable) {
                        activity.showGalleryAd();
                        activity.zdnet=0;
                        smaller++;
                    }
                }
                else {
                    if (activity.zdnet> length.hughes) {
                        activity.showGalleryAd();
                        activity.zdnet = 0;
                        smaller++;

                    }
                }
            }

            ImageView imageView;        if (view == null) {
                imageView = (ImageView) inflater.inflate(R.layout.taraknath,
                        vParent, false);
            } else {
                imageView = (ImageView) view;
            }
            int res = activity.tele.get(id);imageView.setImageResource(res);

            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // The format string has no specifiers, so res and id are ignored.
                Log.e("baton", String.format("kenwood", res, id));
            }

            return imageView;
        }
    }
    private void save(int val) {
        Bitmap bitmapA=null;
        bitmapA = BitmapFactory.decodeStream(getResources().openRawResource(residue.get(val)));
        answering =getResources().getStringArray(R.array.reliably)[val];
        // The path is built from the public Downloads directory, preference strings and the
        // resource name chosen below.
        final  String stringPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+trio+readable.getString("oldest", nail)+ homeland,
                pages=stringPath+answering+ candid +threaded;
        File file=new File(pages);
        InputStream in = getResources().openRawResource(getResources().getIdentifier(answering, leipzig, getPackageName()));
        try {
            copy(in,file);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }
    public boolean isPlayServicesAvailable(Context context) {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    /**
     * Saving to an existing path replaces the file.
     */
    public void copy(InputStream in, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        final FileOutputStream out = new FileOutputStream(file);
        final byte[] data = new byte[1024];
        int count = 0;
        // read returns -1 at the end of the stream. The loop also stops on 0, which a 1024-byte
        // buffer does not return.
        try {
            while ((count = in.read(data)) > 0) {
                out.write(data, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
        // Registers the written file with MediaStore using column names taken from preferences.
        addToMediaStore(file);
    }
    private void addToMediaStore(File file) {

        ContentValues content = new ContentValues();

        content.put(homeland+ broke, file.getAbsolutePath());
        content.put(advances, webshots+"/*");
        content.put(coaster , System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);

    }

    /**
     * True if the folder already exists or was created, false if mkdirs failed.
     */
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
        // Each pair of hex digits decodes to one char, so the key only needs to cover half the
        // text length. It is doubled, not repeated once. For example, 6 hex digits need 3 chars,
        // so "ab" becomes "abab".
        while (temp.length() < text.length() / 2) {
            temp.append(temp);
        }
        seedValue = temp.toString();
        for (int i = 0; i < text.length(); i += 2) {
            // An odd-length text makes the last substring run past the end and throw.
            plainText.append(Character.toString((char) (Integer.parseInt(text.substring(i, i + 2), 16) ^
                    seedValue.charAt(i / 2))));
        }
        text = plainText.toString();
        return text;
    }


    private static String xorEncode(String text, String seedValue) {
        // The key is doubled until it covers the whole text. Each char is XORed with the key char
        // at the same index and written as hex. For example, 'A' (0x41) ^ 'B' (0x42) gives 0x03,
        // padded to "03". A result above 0xFF gives more than two digits.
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
     * True only when an active network exists and reports that it is connected.
     */
    private boolean isOnline() {
        ConnectivityManager c = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = c.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }
    private String loadBundledConfig() {
        String returnedPages="";
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.complied);

            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            final int length = inputStream.available();
            char[] buffer = new char[length];
            reader.read(buffer);
            reader.close();
            // The XOR key for the raw file is not a literal. It is the hex output of xorEncode,
            // which XORs the first string with the second. Both strings must stay exactly as they
            // are, or xorDecode yields different text.
            String strTxt =xorDecode( new String(buffer),xorEncode("com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperappgoogle","pparepapllaw.dh.srepapllaw.llehsaes.tseb.srepapllaw.llehsaes.dh.moc"));


            viewpoint=readable.edit();

            // Each line is split on double quotes. A line shaped like "k" ... "v" gives four or
            // more parts, so s[1] becomes the key and s[3] the value. Lines with fewer than four
            // parts are skipped, and a repeated key keeps its last value.
            String[] items=strTxt.split("\n");
            for(int i=0;i<items.length;i++){
                String tempStr = items[i];
                String[] s=tempStr.split("\"");
                if(s.length>3) {
                    String k = s[1];
                    String v = s[3];
                    viewpoint.putString(k, v);
                }
            }


            viewpoint.apply();
            readable= getSharedPreferences("median", 0);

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
     * loadWallpaperIds must fill tele before the adapter is set, because getCount reads
     * tele.size().
     */
    private void setUpGallery() {
        zdnet=0;
        setContentView(R.layout.founder);

        loadWallpaperIds();

        setContentView(R.layout.founder);

        poets = (Gallery) findViewById(R.id.wont);
        final ImageAdapter imageAdapter = new ImageAdapter(this);
        poets.setAdapter(imageAdapter);
        poets.setOnItemSelectedListener(this);
        poets.setCallbackDuringFling(false);

        findViewById(R.id.some).setOnClickListener(this);
        findViewById(R.id.ramblings).setOnClickListener(this);
        findViewById(R.id.above).setOnClickListener(this);

        crucial = (ImageView) findViewById(R.id.trilok);

    }
}
