/*
 * Runs a shake-triggered soundboard screen. A grid picks one of several sound and image pairs, a
 * list dialog picks looping background music, and shaking the device plays the chosen sound with a
 * short vibration. onCreate builds every resource-id array by name from counts in string
 * resources, then wires up the dialogs, drawer, grid, volume bar and accelerometer listener. The
 * adapters and click listeners call back into chooseSound and chooseBackgroundMusic, which set
 * trenutnoPostavljen and trenutnoPostavljenaPozadinska; the adapters read those fields to mark the
 * current choice. Small private files hold a first-run flag and a tap counter, and lifecycle
 * methods rebuild the music player, re-register the sensor and forward events to the ad and
 * analytics SDKs.
 */
package com.dorneno.ifuvirtualkungfugame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.SlidingDrawer;

import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.weltatro.android.WeltaTro;
import com.evnoza.AdController;
import com.evnoza.AdListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	
	private String[] imenaZvukova;
	private int br_zvukova;

	private int br_pozadinskih_zvukova;
	/**
	 * slike, zvuci and sound_states are parallel arrays, each br_zvukova long, where index i holds
	 * the ids found for img(i+1), sound(i+1) and sound_background_state_(i+1).
	 */
	private int[] slike;
	private int[] zvuci;

	private int[] sound_states;
	/**
	 * Index p holds the raw id looked up for bgsound(p+1), or 0 when no resource has that name.
	 */
	private int[] pozadinskiZvuci;
	private String[] imenaPozadinskihZvukova;
	private String imeAplikacije;
	private String idAplikacije;

	private Dialog chooseDialog, slikaDijalog;
	 private AudioManager audioMenager;
	 private ButtonAdapter gridAddapter;
	 
	 private DialogAdapter dialogAddapter;
	 private MediaPlayer BGplayer = null;
	 private MediaPlayer ShakePlayer = null;
	 private Button pozadinskaMuzika; 
	 private Button slidingDrawerButton;
	 private Button setSoundDialogButton;
	 private ImageView pozadinskaSlika;
	 private int maxVolume,curVolume;
	 /**
	  * Index into the three sound arrays; it starts at 0, so the first image shows and the first
	  * sound plays on shake before any choice.
	  */
	 private int trenutnoPostavljen = 0;
	 /**
	  * Dialog row of the current music: 0 means muted, and a row p of 1 or more plays
	  * pozadinskiZvuci[p-1], so the starting value 1 plays bgsound1.
	  */
	 private int trenutnoPostavljenaPozadinska = 1;
	 
	 private GridView content = null;
	 private ListView lv = null;
	 
	 /**
	  * prviput lets only the first back press become an ad, firstUpdate makes the first
	  * accelerometer sample its own previous one, and shakeInitiated records that one large change
	  * has been seen.
	  */
	 private boolean
		prviput =true, disclamer=true, firstUpdate=true,
		shakeInitiated=false;
	 /**
	  * A change above 5.0 on any axis between two consecutive samples counts as a jolt;
	  * accelerometer values are in m/s².
	  */
	 private float shakeThreshold=5.0f, xPreviousAccel, yPreviousAccel, zPreviousAccel,  
	  xAccel, yAccel, zAccel;
	 String cbAppId, cbAppSign;
	 private SeekBar volControl;
	 /**
	  * Volume for ShakePlayer, from 0 to 1; it stays at 0.5 until the bar is moved, because
	  * setProgress runs before the listener is attached.
	  */
	 private float jacinaZvuka;
	 private SensorManager mySensorManager;
	 private Chartboost cb;
	 private SlidingDrawer sd;
	 private Vibrator vibrator;
	 /**
	  * Starts as a bare player so chooseSound can release it even before the first click sound.
	  */
	 private MediaPlayer ClickPlayer=new MediaPlayer();
	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_main);
		
		/*instrukstivni dijalog*/
	        slikaDijalog = new Dialog(this, R.style.Theme_D1NoTitleDim);
	        slikaDijalog.setContentView(R.layout.slika_dialog);
	        Window window = slikaDijalog.getWindow();
	        	 
	        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        slikaDijalog.setCancelable(true);
	        		
	        ImageView dugme = slikaDijalog.findViewById(R.id.imageView3);		
	        dugme.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					 
					slikaDijalog.dismiss();					
				}
			});
	       
	        ImageView x = slikaDijalog.findViewById(R.id.imageView2);
	        x.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					 
					slikaDijalog.dismiss();					
				}
			});
	        
	        // read gives an empty string when the file is absent, so the help dialog appears only
	        // while pomocna2 has never been written; the write right after makes every later
	        // launch skip it.
	        String has  = read("pomocna2");
	        if(has.equals("")){
	        	
	        	slikaDijalog.show();
	        }
	        write("0","pomocna2");

		 vibrator = (Vibrator)
				 getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

		 //Flurry Init
		 String flurryAnalyticsID = getResources().getString(R.string.flurryAnalyticsID);
   		 getResources().getString(R.string.leadboltAppiconID);

   		 // The analytics session is started only when isOnline finds a connected network.
   		 if (isOnline()) {
		        FlurryAgent.onStartSession(this, flurryAnalyticsID);
		        Log.i("chartB","prolazi flurry");
		    }
			new WeltaTro(getApplicationContext());
		 
			// pomocna becomes 0 on the first launch and 5 on each later one, so disclamer below is
			// true only on the first launch, provided the writes succeed.
			String nesto  = read("pomocna");
			if(nesto.equals("")){
				
				  write("0","pomocna");

			}
			else{
				 write("5","pomocna");
			}
			
			 String has2  = read("pomocna");
		     
		      int ima2 = Integer.valueOf(has2);
		     
		     if(ima2==0) disclamer = true;
		     else disclamer = false;
		   
			 if(!disclamer){
				isOnline();
			 }
			 //Chartboost Init
			 cbAppId= getResources().getString(R.string.cb_app_id);
			 cbAppSign= getResources().getString(R.string.cb_app_signature);
			 
			 // The shared ad instance is set up with the id and signature from string resources;
			 // onStart, onStop, onDestroy and onBackPressed forward lifecycle events to it.
			 cb = Chartboost.sharedChartboost();
			 cb.onCreate(this, cbAppId, cbAppSign, null);
			 cb.startSession();
			 // Resets the tap counter on each creation, so the interstitial can appear at most
			 // once per activity instance.
			 write("0","cbFile");	
			 
		
			 imenaZvukova = getApplicationContext().getResources().getStringArray(R.array.sound_names);			 
			 imenaPozadinskihZvukova = getApplicationContext().getResources().getStringArray(R.array.bg_sound_names);			
			 pozadinskaMuzika = findViewById(R.id.background_sound_button);   	
		 
		 
		 	String brZv, brPozZv;
		 	brZv = getApplicationContext().getResources().getString(R.string.br_zvukova);
		 	brPozZv=getApplicationContext().getResources().getString(R.string.br_pozadinskih_zvukova);
		 	imeAplikacije=getApplicationContext().getResources().getString(R.string.app_name);
		        idAplikacije=getApplicationContext().getResources().getString(R.string.package_id);
		 
		 	int i;
		 			
		 	// The counts must parse as integers or valueOf throws, and they size every array
		 	// below; for example, a br_zvukova of 12 puts sound1 to sound12 into zvuci[0] to
		 	// zvuci[11].
		 	br_zvukova=Integer.valueOf(brZv);
		 	br_pozadinskih_zvukova=Integer.valueOf(brPozZv);
		 	zvuci= new int[br_zvukova];
		 	sound_states= new int[br_zvukova];
		 	for(i=0;i<br_zvukova;i++)
		 	{
		 		String zvuciID="sound_background_state_"+(i+1);
		 		// getIdentifier returns 0 when no drawable has this name, which leaves a 0 id at
		 		// that index.
		 		int resID=getApplicationContext().getResources().getIdentifier(zvuciID, "drawable", getApplicationContext().getPackageName());
		 		sound_states[i]=resID;
		 	}
		 	
		 	pozadinskiZvuci=new int[br_pozadinskih_zvukova];
		 	
		 	Log.i("broj","broj= "+br_pozadinskih_zvukova);
		 	slike= new int[br_zvukova];
		 	
		 	 for(i=0;i<br_zvukova;i++)
		 	 {
		 		String zvuciID="sound"+(i+1);
		 		String slikaID="img"+(i+1);
		 		int resID=getApplicationContext().getResources().getIdentifier(zvuciID, "raw", getApplicationContext().getPackageName());
		 		zvuci[i]=resID;
		 		int resID2=getApplicationContext().getResources().getIdentifier(slikaID, "drawable", getApplicationContext().getPackageName());
		 		slike[i]=resID2;
		 	}
		 	for(i=0;i<br_pozadinskih_zvukova;i++)
		 	{
		 		String zvuciID="bgsound"+(i+1);
		 	
		 		int resID=getApplicationContext().getResources().getIdentifier(zvuciID, "raw", getApplicationContext().getPackageName());
		 		
		 		pozadinskiZvuci[i]=resID;
		 	}
		 	
			 //Slika
	   		pozadinskaSlika= findViewById(R.id.pozadinska_slika);   	
	   		pozadinskaSlika.setImageResource(slike[trenutnoPostavljen]);

			 //SlidingBox
			 sd= findViewById(R.id.slidingDrawer1);
	   		 slidingDrawerButton = sd.findViewById(R.id.sliding_drawer_button);	 
	   		 
	   	// Counts each finger lift on the drawer. Only the exact value 5 shows the interstitial;
	   	// later lifts push the count past 5, so it does not show again until onCreate resets the
	   	// file. Returning false leaves the touch to the drawer itself.
	   	sd.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if(event.getAction()==MotionEvent.ACTION_UP)
					{
					String cbValue = read("cbFile");
					int cbValueInt = Integer.valueOf(cbValue);
					cbValueInt++;
				    cbValue = Integer.toString(cbValueInt);		
				    write(cbValue, "cbFile");
				    if(cbValueInt==5){ 
				    	cb.showInterstitial();
				    }
					}
					return false;
				}
			});
		 //Shake Sensor
		 	mySensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		 	// Samples arrive as fast as the sensor allows; onStop unregisters this listener and
		 	// onResume registers it again.
		 	mySensorManager.registerListener(mySensorEventListener, mySensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    		SensorManager.SENSOR_DELAY_FASTEST);
		 
		 //Sound Chooser Dialog
		 chooseDialog=new Dialog(this);
	   	 chooseDialog.setContentView(R.layout.choose_dialog);
	   	 chooseDialog.setTitle("Choose background music");
	   	 lv=chooseDialog.findViewById(R.id.list);
	   	 dialogAddapter= new DialogAdapter(this);
	   	 lv.setAdapter(dialogAddapter); 
	   	 window = chooseDialog.getWindow();
	   	 window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	   	 chooseDialog.setCanceledOnTouchOutside(true);
		 	content=findViewById(R.id.content);
		 	gridAddapter=new ButtonAdapter(this);

		 	content.setAdapter(gridAddapter);
	   	 
	   	 
	   	//Setting Volume
	   audioMenager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	   // curVolume keeps the user's music-stream level so onDestroy can restore it after the
	   // stream is forced to maximum here; loudness is then set per player through setVolume.
	   maxVolume = audioMenager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	   curVolume=audioMenager.getStreamVolume(AudioManager.STREAM_MUSIC);
	   audioMenager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
	   volControl = findViewById(R.id.volume_bar);
	   // The bar runs from 0 to 40 and starts full; onProgressChanged maps it to jacinaZvuka.
	   volControl.setMax(40);		
	   volControl.setProgress(40);	
	   jacinaZvuka=0.5f;
	   volControl.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			float jacinaZvuk3=0;
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Maps the 0..40 bar onto a curve that rises steeply near the top: progress 0
				// gives log40/log40 = 1, so volume 0; progress 20 gives about 0.81, so about 0.19;
				// progress 39 and 40 give log1 = 0, so volume 1.0.
				jacinaZvuk3 = (float)(Math.log(Math.max(1.0, 40.0-progress))/Math.log(40.0));
				jacinaZvuka = 1.0f-jacinaZvuk3;
				Log.i("Vrednost 1-log1", "jacina zvuka= "+jacinaZvuka);
			}
		});
	   //play background music on start
	   BGplayer=MediaPlayer.create(this, pozadinskiZvuci[trenutnoPostavljenaPozadinska-1]);
	   BGplayer.setLooping(true);
	   BGplayer.setVolume(0.015f, 0.015f);
	   BGplayer.start();	
	 }	
		/**
		 * Opens the background music chooser, exactly as pozadinskaMuzika does.
		 */
		public void pokreniDijalog(View v)
		{
			
			chooseDialog.show();
		
		}
		//Listener for Background music button
	   	public void pozadinskaMuzika(View v)
	   	{
	   	
	   		chooseDialog.show();
	   	
	   	}
	    //Button Share (Footer)
		public void share(View v)
		{
			// Shares the app name together with a store link built from idAplikacije.
			share(imeAplikacije+" android app", "https://play.google.com/store/apps/details?id="+idAplikacije);

		}	
	    //Share App 
		public void share(final String subject, String text) {
		    // Sends plain text with a subject and body through the system chooser, so the user
		    // picks the target app.
		    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);

		    intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
			this.startActivity(Intent.createChooser(intent, "Share"));
		}
	    //CLICK
		public void chooseSound(int pos) {
			

				// ClickPlayer is never null, so releasing it first is always valid; the transition
				// sound then plays at a fixed low level.
				ClickPlayer.release(); //stop current playing sound
				ClickPlayer = MediaPlayer.create(this, R.raw.prelaz);
				ClickPlayer.setVolume(0.05f, 0.05f);
				ClickPlayer.start();
				// Changing trenutnoPostavljen switches the image now and the sound used by the
				// next shake; notifyDataSetChanged redraws the grid so the new tile is disabled
				// and the old one enabled again.
				trenutnoPostavljen=pos;
				pozadinskaSlika.setImageResource(slike[trenutnoPostavljen]);
				sd.animateClose();
				gridAddapter.notifyDataSetChanged();
								

					// Shares cbFile with the drawer touch counter, so for example three grid picks
					// and two drawer lifts reach 5 and show the interstitial.
					String cbValue = read("cbFile");
					int cbValueInt = Integer.valueOf(cbValue);
					cbValueInt++;
					cbValue = Integer.toString(cbValueInt);		
					write(cbValue, "cbFile");
					if(cbValueInt==5){ 
						cb.showInterstitial();
					}
		}
	    //Background music
		public void chooseBackgroundMusic(int pos) {
			
			// The button takes the music style first and swaps to the mute style only when row 0
			// is picked.
			pozadinskaMuzika.setBackgroundResource(R.drawable.music_btn_layout);
			if(pos==0) pozadinskaMuzika.setBackgroundResource(R.drawable.music_mute_btn_layout);
			dialogAddapter.notifyDataSetChanged();
			
			// Row 0 only releases the player; any other row p replaces it with a new looping
			// player for pozadinskiZvuci[p-1], so row 2 plays bgsound2.
			trenutnoPostavljenaPozadinska=pos;
			if(pos!=0){
				BGplayer.release();
				BGplayer=MediaPlayer.create(this, pozadinskiZvuci[trenutnoPostavljenaPozadinska-1]);
				BGplayer.setLooping(true);
				BGplayer.setVolume(0.015f, 0.015f);
				BGplayer.start();
			}
			else BGplayer.release();
			chooseDialog.dismiss();
		}

		@Override
		protected void onDestroy() {
		
		cb.onDestroy(this);
			// Restores the level saved in onCreate before the players are released.
			audioMenager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
			if(ShakePlayer != null) 
			ShakePlayer.release();
			if(BGplayer != null)
			BGplayer.release();
			
			if(ClickPlayer != null)
			ClickPlayer.release();
			
	   		mySensorManager.unregisterListener(mySensorEventListener);
	   		vibrator.cancel();
		    
			super.onDestroy();
			
		}
		@Override
		protected void onStart() {
		  super.onStart();
		  cb.onStart(this);
		}
		@Override
		public void onBackPressed() {
		
		    // When the ad SDK handles the back press, for example by closing an ad it shows, the
		    // activity stays open.
		    if (cb.onBackPressed())
		        return;
		    else{	
		    isOnline();
		   	super.onBackPressed();
		    }
		}

		
	    /**
	     * Moves the latest sample into the previous slot before storing the new one; on the first
	     * call both slots get the same values, so the first delta is 0 and cannot count as a jolt.
	     */
	    private void updateAccelParameters(float xNewAccel, float yNewAccel, float zNewAccel) {
	    				
			if (firstUpdate) {
			      xPreviousAccel = xNewAccel;
			      yPreviousAccel = yNewAccel;
			      zPreviousAccel = zNewAccel;
			      firstUpdate = false;
			    } else {
			      xPreviousAccel = xAccel;
			      yPreviousAccel = yAccel;
			      zPreviousAccel = zAccel;
			    }
			    xAccel = xNewAccel;
			    yAccel = yNewAccel;
			    zAccel = zNewAccel;		
		}
		/**
		 * True when any axis moved more than shakeThreshold between the two stored samples; for
		 * example, x going from 1.0 to 7.5 gives 6.5, which is above 5.0.
		 */
		private boolean isAccelerationChanged() {
		    float deltaX = Math.abs(xPreviousAccel - xAccel);
		    float deltaY = Math.abs(yPreviousAccel - yAccel);
		    float deltaZ = Math.abs(zPreviousAccel - zAccel);
		    return deltaX > shakeThreshold || deltaZ > shakeThreshold
		     || deltaY > shakeThreshold;
		}
	    //Shake Listener
		private final SensorEventListener mySensorEventListener = new SensorEventListener() {
			    // A shake needs two consecutive jolting samples. The first only sets
			    // shakeInitiated, the second and any further ones call executeShakeAction, and a
			    // calm sample resets the state.
			    public void onSensorChanged(SensorEvent se) {
		    	
			    	updateAccelParameters(se.values[0], se.values[1], se.values[2]); 
					if ((!shakeInitiated) && isAccelerationChanged()) { 	
					    shakeInitiated = true; 
					} 
					else if ((shakeInitiated) && isAccelerationChanged()) { 				  
					    executeShakeAction(); 
					} 		
					else if ((shakeInitiated) && (!isAccelerationChanged())) { 
						shakeInitiated = false; 
					}			
		    }
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				// N/A here
			}   
		};
	  private void executeShakeAction() { 		  
		    // t is non-null while the cooldown timer runs, so shakes during that window are
		    // ignored.
		    if (t==null){		    	     
			    doTimerTask(3);
			    if(ShakePlayer != null)
				    ShakePlayer.release();
				    vibrator.cancel();

				    // The previous shake sound and vibration are stopped before the chosen sound
				    // starts at jacinaZvuka with a 200 ms vibration.
				    ShakePlayer=MediaPlayer.create(this,zvuci[trenutnoPostavljen]); 
				    ShakePlayer.setVolume(jacinaZvuka, jacinaZvuka);
				    ShakePlayer.start();	
				    vibrator.vibrate(200);
		    }
		}
	    //TIMER
	  TimerTask mTimerTask;
	  /**
	   * Created with the activity, so timer ticks posted here run on that thread rather than on
	   * the Timer's own thread.
	   */
	  final Handler handler =  new Handler();
	  Timer t =null;
	   int nCounter = 0;
	  /**
	   * Ticks every 100 ms starting at once. nCounter counts down, and the tick that finds it at 0
	   * cancels the task and clears t. With pom 3, the ticks at 0, 100 and 200 ms take 3 down to
	   * 0, and the tick at 300 ms ends the cooldown.
	   */
	  public void doTimerTask(int pom){
				nCounter = pom;
				t = new Timer();
				mTimerTask = new TimerTask() {
				        public void run() {
				                handler.post(new Runnable() {
				                        public void run() {
				                        	Log.d("TIMER", "TimerTask run");
				                        	 if(nCounter > 0){
				                        	 	nCounter--;
				                        	 }
				                        	
				                        	 else{
				                                
				                                Log.i("timer","zaustavljen timer?");
				                                if(mTimerTask != null)
				                                mTimerTask.cancel();
				                        	 	
				                                if(t!= null){
				                                	t.cancel();
				                                	t = null;
				                                }
				                        	 	
				                        	 }
				                        }
				                });
				        }
				};
				t.scheduleAtFixedRate(mTimerTask,0 , 100);		
	}
	  
	  //Upisivanje brojaca u fajl
	  public void write(String content, String fileName){
	        
	        try{
	            // MODE_PRIVATE replaces the whole file with content; failures are only printed, so
	            // callers cannot tell that a write failed.
	            FileOutputStream fos = openFileOutput(fileName, Context.MODE_PRIVATE);
	            fos.write(content.getBytes());
	            
	            fos.close();
	        }
	        catch(FileNotFoundException e){
	            e.printStackTrace();
	        }
	        catch(IOException e){
	            e.printStackTrace();
	        }
	    }
	    
	    
	    //Citanje brojaca iz fajla
	     public String read(String fileName){
	        // Stays empty when the file is missing or reading fails, which the first-run checks in
	        // onCreate rely on.
	        String content = "";
	        
	        try{
	            FileInputStream fis = openFileInput(fileName);
	            byte[] input = new byte[fis.available()];
	            while(fis.read(input) != -1){}
	            fis.close();
	            
	            // The bytes are decoded with the platform default charset.
	            content += new String(input);
	        }
	        catch(FileNotFoundException e){
	            e.printStackTrace();
	        }
	        catch(IOException e){
	            e.printStackTrace();
	        }
	        
	        return content;
	    }
	     
	     protected void onStop() {
	         super.onStop();
	         // Ends the analytics session started in onCreate or onResume.
	         FlurryAgent.onEndSession(this);
	 		 cb.onStop(this);
	         // BGplayer is released but not set to null, so the null check in onResume passes and
	         // a new player is built there.
	         BGplayer.release();
	    	 mySensorManager.unregisterListener(mySensorEventListener);
	     }
	    protected void onResume() {
	    	super.onResume();
	        if (isOnline())
	        	FlurryAgent.onStartSession(this, getResources().getString(R.string.flurryAnalyticsID));
	    	Log.i("provera","onresume");

	    	 //restart background music
	    	if(BGplayer!=null)
	 	    {
		         // Rebuilds the current music on return to the screen and plays nothing when
		         // muted. On first launch onResume runs right after onCreate, so the player
		         // started there is replaced at once.
		         if(trenutnoPostavljenaPozadinska !=0){
				   BGplayer.release();
				   BGplayer=MediaPlayer.create(this, pozadinskiZvuci[trenutnoPostavljenaPozadinska-1]);
				   BGplayer.setLooping(true);
				   BGplayer.setVolume(0.015f, 0.015f);
				   BGplayer.start();	
		          } 
				   // Registers again the listener that onStop removed.
				   mySensorManager.registerListener(mySensorEventListener,
			                mySensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
			                    SensorManager.SENSOR_DELAY_FASTEST);
	    	
	 	    }
		 	
	    }
		/**
		 * Returns true when any WIFI or MOBILE network is both connected and available, and false
		 * when ConnectivityManager is missing or nothing matches.
		 */
		public boolean isOnline() {
	        boolean status=false;
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (cm != null) {
	            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	            for (NetworkInfo ni : netInfo) {
	                if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")))
	                    if (ni.isConnected() && ni.isAvailable())
	                        status=true;
	            }
	        }
	        return status;

	    }
	    
		/**
		 * Feeds the music chooser br_pozadinskih_zvukova radio-button rows, labelled from
		 * imenaPozadinskihZvukova.
		 */
		public class DialogAdapter extends BaseAdapter{
			
			private Context mContext;

			public DialogAdapter(Context c) {
				mContext = c;
				
			}
			public int getCount() {
				return br_pozadinskih_zvukova;
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = getLayoutInflater().inflate(R.layout.list_item, parent, false);
       		    RadioButton rb=view.findViewById(R.id.radioButton1);
       		    rb.setChecked(false);
       		    rb.setText(imenaPozadinskihZvukova[position]);
       		    
       		    // Each row gets its own listener that carries its position.
       		    rb.setOnClickListener(new MyDialogOnClickListener(position));
       		    view.setOnClickListener(new MyDialogOnClickListener(position));
       		    // Only the row matching the current music choice is checked. Both the radio button
       		    // and the row forward the click to chooseBackgroundMusic.
       		    if(position==trenutnoPostavljenaPozadinska) rb.setChecked(true);
				return view;
			}
		}

	/**
	 * Feeds the grid one tile per sound, using the background from sound_states at the same index.
	 */
	public class ButtonAdapter extends BaseAdapter {
		
		private Context mContext;

		public ButtonAdapter(Context c) {
			mContext = c;
			
		}
		
		public int getCount() {
			return br_zvukova;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.accessories_item, parent, false);
			ImageView b = view.findViewById(R.id.zvuk);
			b.setClickable(true);
			b.setBackgroundResource(sound_states[position]);
			b.setOnClickListener(new MyOnClickListener(position));
			// The sound already in use is disabled in the grid, so picking it again does nothing.
			// notifyDataSetChanged in chooseSound redraws this state.
			if(position==trenutnoPostavljen)
			{
				b.setClickable(false);
				b.setEnabled(false);
			}
			return view;
		}
	}
	/**
	 * Fixes the tile index at construction, so each tile reports its own position to chooseSound.
	 */
	public class MyOnClickListener implements View.OnClickListener{
		private final int position;
		public MyOnClickListener(int position) {
			this.position = position;
		}
	    public void onClick(View v){
	       
	    	chooseSound(position);
	    }
	}
	/**
	 * Fixes the row index at construction, so each row reports its own position to
	 * chooseBackgroundMusic.
	 */
	public class MyDialogOnClickListener implements View.OnClickListener{
		private final int dposition;
		public MyDialogOnClickListener(int position) {
			this.dposition = position;
		}
	    public void onClick(View v){
	    	
	    	chooseBackgroundMusic(dposition);
	 
	    }
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    Log.i("proveraaa","prolazi");
		final Activity activity = this;
	    // Only the first back press that is not a repeat is caught here. It clears prviput, loads
	    // an ad and returns true so the press goes no further. The listener finishes the activity
	    // when the ad completes, closes, fails, pauses or was already completed. Later back
	    // presses reach super and then onBackPressed.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && prviput) 
	    {
	    	//menja back-da se poziva prvo ads pa zatim zavrsetak aplikacije samo prvi put 
	    	prviput = false;
	    	
	    	AdController myController = new AdController(this,"YOUR_AD_APP_ID", new AdListener(){ 
	    

				public void onAdLoaded(){} 
	    	    public void onAdHidden(){} 
	    	    public void onAdCompleted(){ activity.finish();} 
	    	    public void onAdClosed(){ activity.finish();} 
	    	    public void onAdFailed(){activity.finish();} 
	    	    public void onAdProgress(){} 
	    	    public void onAdAlreadyCompleted(){activity.finish();} 
	    	    public void onAdPaused(){activity.finish(); } 
	    	    public void onAdResumed(){} 
	    	    public void onAdClicked(){}
	    		
	    		
	    		}); 
	    	
	    	myController.loadAd();
	    	
    	    return true;
	    }
	    else
        return super.onKeyDown(keyCode, event);
	}
	}
