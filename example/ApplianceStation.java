// The start: does the host's part. Boots the station home named by the argument,
// runs it until standard input ends, then stops it.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

public class ApplianceStation
{
  public static void main(String[] args) throws Exception
  {
    BStation station = BStation.boot(new File(args.length > 0 ? args[0] : "station"));
    System.out.println("Station started: " + Sys.getStationHome());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    while (in.readLine() != null) {}
    station.shutdown();
  }
}
