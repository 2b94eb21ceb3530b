/*
 * Client-side mod entry point whose initializer runs no setup code.
 */
package uorb.togglefix.client;

import net.fabricmc.api.ClientModInitializer;

public class ToggleFixClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

	}
}
