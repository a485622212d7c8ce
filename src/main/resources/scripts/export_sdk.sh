# Makes sdk.tar.gz: the sysrootfs and an environment file for the cross compiler.
set -e
mkdir -p sysrootfs
cat > environment-setup <<END
export PATH="$CROSS_COMPILER_LOC/$CROSS_COMPILER_PATH:\$PATH"
export CROSS_PREFIX="$CROSS_PREFIX"
END
tar -czf sdk.tar.gz environment-setup sysrootfs
