package com.quavemex.platform;

import com.quavemex.FabulousFurnished;
import com.quavemex.platform.services.IClientHelper;
import com.quavemex.platform.services.INetworkHelper;
import com.quavemex.platform.services.IPlatformHelper;
import com.quavemex.platform.services.IRegistryHelper;

import java.util.ServiceLoader;

/**
 * The loader-specific helpers, each found with ServiceLoader through the META-INF/services files
 * of the loader's jar. CLIENT is looked up only when first asked, so a server never loads client
 * classes.
 */
public class Services {
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);
    public static final IRegistryHelper REGISTRY = load(IRegistryHelper.class);
    public static final INetworkHelper NETWORK = load(INetworkHelper.class);
    public static final IClientHelper CLIENT = modelLocation -> ClientHolder.HELPER.getStandaloneModel(modelLocation);

    private static final class ClientHolder {
        private static final IClientHelper HELPER = load(IClientHelper.class);
    }

    public static <T> T load(Class<T> clazz) {
        T loadedService = ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        FabulousFurnished.LOGGER.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
