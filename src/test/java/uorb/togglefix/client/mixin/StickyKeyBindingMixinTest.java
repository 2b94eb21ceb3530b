/*
 * Tests the mouse-toggle restore handler by writing the mixin's private fields reflectively,
 * invoking the handler with a cancellable callback, and reading back the value it settles on.
 */
package uorb.togglefix.client.mixin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class StickyKeyBindingMixinTest {
	private final StickyKeyBindingMixin mixin = new StickyKeyBindingMixin() {
	};

	private void set(String name, Object value) throws Exception {
		var field = StickyKeyBindingMixin.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(mixin, value);
	}

	private boolean screenClosed(boolean shouldRestore) throws Exception {
		set("shouldRestore", shouldRestore);
		var cir = new CallbackInfoReturnable<Boolean>("shouldRestoreStateOnScreenClosed", true);
		// The lookup uses the callback's runtime class, so the handler must declare exactly a
		// CallbackInfoReturnable parameter.
		var handler = StickyKeyBindingMixin.class.getDeclaredMethod("fixMouseToggleRestore", cir.getClass());
		handler.setAccessible(true);
		handler.invoke(mixin, cir);
		return cir.getReturnValue();
	}

	@Test
	public void restoresOnceOnlyWhenReleasedWhileDown() throws Exception {
		set("needsToggle", (BooleanSupplier) () -> true);
		set("releasedByScreenWhenDown", true);
		assertTrue(screenClosed(true));
		// The flag is consumed by the first restore, so a second close no longer restores.
		assertFalse(screenClosed(true));
		set("releasedByScreenWhenDown", true);
		// With the flag set again, a close that would not restore still clears it, as the next
		// assertion shows.
		assertFalse(screenClosed(false));
		assertFalse(screenClosed(true));
	}
}
