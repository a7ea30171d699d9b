/*
 * Fills the model and disclosuresModel fields of a DeviceStorageDisclosureDetailFragment after the
 * fragment exists. injectMembers pulls one value from each provider and writes it through the
 * static setters. Those setters can also be called on their own.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TvVendorDisclosuresDetailInjector implements MembersInjector<DeviceStorageDisclosureDetailFragment> {
    @Override // dagger.MembersInjector
    public void injectMembers(DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment) {
        // model is assigned before disclosuresModel. Each call resolves both providers again, so
        // repeated injection may replace the fields with new instances.
        injectModel(deviceStorageDisclosureDetailFragment, this.modelProvider.get());
        injectDisclosuresModel(deviceStorageDisclosureDetailFragment, this.disclosuresModelProvider.get());
    }

    /**
     * The annotation string records which field this setter targets. The assignment writes the
     * field directly, so that field must be visible from this package.
     */
    @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorDisclosuresDetailFragment.model")
    public static void injectModel(DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment, DeviceStorageDisclosureModel deviceStorageDisclosureModel) {
        deviceStorageDisclosureDetailFragment.model = deviceStorageDisclosureModel;
    }

    @InjectedFieldSignature("io.didomi.sdk.vendors.ctv.TVVendorDisclosuresDetailFragment.disclosuresModel")
    public static void injectDisclosuresModel(DeviceStorageDisclosureDetailFragment deviceStorageDisclosureDetailFragment, DisclosuresModel disclosuresModel) {
        // Overwrites any existing value without checks, and null is stored as given.
        deviceStorageDisclosureDetailFragment.disclosuresModel = disclosuresModel;
    }

    /**
     * Keeps both providers unresolved until injectMembers runs. A null provider would only fail at
     * that point.
     */
    private TvVendorDisclosuresDetailInjector(Provider<DeviceStorageDisclosureModel> modelProvider, Provider<DisclosuresModel> disclosuresModelProvider) {
        this.modelProvider = modelProvider;
        this.disclosuresModelProvider = disclosuresModelProvider;
    }

    private final Provider<DisclosuresModel> disclosuresModelProvider;
    private final Provider<DeviceStorageDisclosureModel> modelProvider;
}
