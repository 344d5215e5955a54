/**
 * Declares the package a Forge API, with literals matching OreShrubsAPI's constants.
 */
@API(owner = "oreshrubs", apiVersion = "0.1", provides = "oreshrubs-api")
package zalrelia.oreshrubs.api;

import net.minecraftforge.fml.common.API;
