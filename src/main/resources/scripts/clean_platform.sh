# Removes the platform's feeds and sysrootfs.
rm -rf feeds sysrootfs
