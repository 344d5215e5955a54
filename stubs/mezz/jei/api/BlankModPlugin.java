// Stand-in for JEI 4.x (mezz.jei.api.BlankModPlugin): plain state for the mod's code, not the game.
package mezz.jei.api;

public abstract class BlankModPlugin implements IModPlugin {
    @Override
    public void register(IModRegistry registry) {
    }
}
