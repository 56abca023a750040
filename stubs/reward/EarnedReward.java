// Stand-in for the reward ad SDK's earned reward (no ad network here).
package reward;

/** A reward: an amount of some type. */
public class EarnedReward {

    public final String type;
    public final int amount;

    public EarnedReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
