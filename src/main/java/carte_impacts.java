/*
 * Replays a lightning-impact record as an animated map in a Processing sketch. setup draws the
 * background, title and logos, loads the text file into parallel arrays, and labels the first and
 * last impact times. Each draw frame moves the clock t forward 30 seconds and plots, as a yellow
 * dot, every impact whose time has now passed. The index cursor and t persist across frames, so
 * impacts are drawn once, in file order.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class carte_impacts extends PApplet {

int l,h;
PImage logo, fond_carte, logo_lbf;
String[] date, heure;
float[] longitude, latitude;
int[] intensite;
String[] lignes;

int t1=0;
int tfin, t=0;

int index=0;
float x,y;
int r=0;



public void setup(){ 
   // Sizes come from settings, which runs before setup, so these are 800 and 600.
   l=width;
  h=height;
  logo= loadImage("logo.gif");
  image(logo, 700, 560, 100, 40);
  fond_carte= loadImage("orage_fond_ecran.png");
  logo_lbf= loadImage("LOGO LBF.png");
  
  image(logo_lbf, 670, 480, 134, 68);

  fill(20,20,10);
  noStroke();
  rect(0,0,l,h);
  image(fond_carte, 40,40, 557, 487);
  
  
  fill(75,131,247);
  rect(10,4,700,18);
  fill(255,255,255);
  textSize(15);
  text("Evolution de l'activité électrique du 22/06/2016 à 18h00 UTC au 23/06/2016 à 06h00 UTC.",15,16);
  image(logo, 700, 560, 100, 40);
  image(logo_lbf, 670, 480, 134, 68);
  
  lecture_fichier();
  fill(17,240,208);
  rect(10,540,200,18);
  fill(255,255,255);
  textSize(15);
  text("Premier impact   "+heure[1],15,552);
  fill(22,119,242);
  rect(10,580,200,18);
  fill(255,255,255);
  textSize(15);
  text("Dernier impact   "+heure[lignes.length - 1],15,592);
 
  }
  
// Converts "hh:mm:ss" to seconds; times before the first impact count as the next day
public int temp(String t) {
    String temp[];
    int t_s,h,m,s;
    temp=split(t,":");
    h=parseInt(temp[0]);
    m=parseInt(temp[1]);
    s=parseInt(temp[2]);
    t_s=h*3600+m*60+s;
    // Example: with t1 = 18:00:00 = 64800, "02:00:00" gives 7200 < t1, so it becomes 93600.
    if (t_s>=86400 || t_s<t1) {
      t_s=t_s+86400;
    }
    return t_s;
  }
  

public void lecture_fichier() {
  String param[];
  lignes=loadStrings("arcNS_2206201618h_2306201606h.txt");
  
  date = new String[lignes.length];
  heure = new String[lignes.length];
  longitude = new float[lignes.length];
  latitude = new float[lignes.length];
  intensite = new int[lignes.length];
  
  for ( int i=0 ; i<lignes.length ; i++) {
    // Fields are space-separated as date, time, latitude, longitude, intensity; the third field is
    // latitude.
    param=split(lignes[i],' ');
    date[i]=param[0];
    heure[i]=param[1];
    longitude[i]=parseFloat(param[3]);
    latitude[i]=parseFloat(param[2]);
    intensite[i]=parseInt(param[4]);
  }
  // Must run before tfin is computed: temp() compares against t1, so only after this do times
  // before the first impact move to the next day.
  t1=temp(heure[1]);
  tfin=temp(heure[lignes.length - 1]);
  t=t1;
  // Element 0 is never plotted or used for timing.
  index=1;
}
  
  
  
public void draw() {

  t += 30;
  // Plots several impacts per frame when they fall within the same 30-second step; it relies on
  // lines being in time order.
  while ((index<lignes.length) && (t>temp(heure[index])) ){
      // Linear projection of longitude/latitude onto the background map
      x=33*longitude[index]+290;
      y=-49*latitude[index]+2614;
      fill(250,210,78);
      stroke(250,210,78);
      r=5;
      ellipse(x,y,r,r);
      fill(22,170,242);
      rect(10,560,200,18);
      fill(255,255,255);
      textSize(15);
      text("Heure courante   "+heure[index],15,572);
      index=index+1;
      
    }
}

  public void settings() {  size(800, 600); }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "carte_impacts" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
