import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import appliance.hx.BApplianceHxProfile;

import javax.baja.naming.BOrd;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;

/**
 * The start: does the host's part.  Boots the station home named by the
 * argument, then answers each line of standard input as the web server
 * would: an ord (with |view:id or for the default view) prints the page
 * that BApplianceHxProfile renders for it; an ord, a tab and form fields
 * (name=value&name=value) is a form post to that page.  At the end of
 * input it stops the station.
 */
public class ApplianceStation
{
  public static void main(String[] args) throws Exception
  {
    // Autoflush sends each answer to a reading process as soon as it is printed, and UTF-8 keeps
    // non-ASCII text such as "°F" intact for a caller that decodes the output as UTF-8.
    System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
    BStation station = BStation.boot(new File(args.length > 0 ? args[0] : "station"));
    System.out.println("Station started: " + Sys.getStationHome());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
    {
      // The limit of 2 keeps any further tabs inside the form part. A line that is blank after
      // trimming is skipped.
      String[] request = line.trim().split("\t", 2);
      if (request[0].isEmpty()) continue;
      // A null form means a plain page view; a line with a tab is a post, even with no fields.
      Map<String, String> form = null;
      try
      {
        if (request.length > 1)
        {
          form = new HashMap<>();
          String[] fields = request[1].split("&");
          for(int i=0; i<fields.length; ++i)
          {
            int eq = fields[i].indexOf('=');
            // A field without '=' counts as a name with an empty value.
            String name = decode(eq < 0 ? fields[i] : fields[i].substring(0, eq));
            String value = eq < 0 ? "" : decode(fields[i].substring(eq + 1));
            // A repeated name joins its values with commas, so "a=1&a=2" gives a="1,2".
            if (form.containsKey(name)) value = form.get(name) + "," + value;
            form.put(name, value);
          }
        }
        System.out.println(BApplianceHxProfile.INSTANCE.write(BOrd.make(request[0]), form));
      }
      catch (Exception e) { System.out.println("Error: " + e); }
    }
    station.shutdown();
  }

  static String decode(String s)
  {
    // This throws IllegalArgumentException on a malformed escape such as "%zz", and the loop
    // prints that as the line's answer and goes on. '+' decodes to a space.
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }
}
