// Stand-in for the reward ad SDK's banner size (no ad network here).
package adcore;

/** Banner sizes. */
public enum BannerSize {
    STANDARD
}
