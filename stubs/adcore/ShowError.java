package adcore;

/** Stand-in for the ad library's show error; the stand-in ads never fail to show. */
public class ShowError {
}
