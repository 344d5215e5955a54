// Stand-in for JEI 4.x (mezz.jei.api.IModPlugin): plain state for the mod's code, not the game.
package mezz.jei.api;

public interface IModPlugin {
    void register(IModRegistry registry);
}
